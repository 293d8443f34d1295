/*
 * Nests the items two levels down, reached through getResult().getList(); either step returns null
 * when the reply lacks that part.
 */
package listen.juyun.com.bean;

import java.util.List;

/**
 * 新鲜事列表 (status 为文本 "1"/"0", 条目在 result.list)
 */
public class NewthingBeanxResult {

    private String status;
    private Result result;

    public String getStatus() {
        return status;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        private List<NewthingsBeanx> list;

        public List<NewthingsBeanx> getList() {
            return list;
        }
    }
}
