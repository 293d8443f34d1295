package listen.juyun.com.interfaces;

import listen.juyun.com.bean.BaseEntity;

/**
 * 请求返回值
 */
public interface RequestCompleteListener<T extends BaseEntity> {
    /**
     * 请求正常返回
     * @param entity
     * @param requestType
     */
    void onRequestCompleteListener(T entity, int requestType);

    /**
     * 请求失败
     * @param error
     * @param id
     * @param errorMessage
     */
    void onRequestFailListener(Throwable error, int id, String errorMessage, int status);
}
