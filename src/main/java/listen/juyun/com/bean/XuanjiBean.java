package listen.juyun.com.bean;

/**
 * 选集条目 (影片详情页只声明, 不读取字段)
 */
public class XuanjiBean {
}
