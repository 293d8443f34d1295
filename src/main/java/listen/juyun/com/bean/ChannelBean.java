/*
 * Response model that extends ResultBean with a Result holding three ChannelItem lists: defaults,
 * recommend and personal. toString nests Result.toString, so logging the bean prints all three
 * lists.
 */
package listen.juyun.com.bean;

import java.util.ArrayList;

public class ChannelBean extends ResultBean {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ChannelBean{" +
                "result=" + result +
                '}';
    }


    /**
     * A non-static inner class, so a Result instance is tied to an enclosing ChannelBean.
     */
    public class Result {
        /**
         * Each list stays null until its setter runs, and toString then prints null for it.
         */
        private ArrayList<ChannelItem> defaults;
        private ArrayList<ChannelItem> recommend;
        private ArrayList<ChannelItem> personal;

        @Override
        public String toString() {
            return "Result{" +
                    "defaults=" + defaults +
                    ", recommend=" + recommend +
                    ", personal=" + personal +
                    '}';
        }

        public ArrayList<ChannelItem> getDefaults() {
            return defaults;
        }

        public void setDefaults(ArrayList<ChannelItem> defaults) {
            this.defaults = defaults;
        }

        public ArrayList<ChannelItem> getRecommend() {
            return recommend;
        }

        public void setRecommend(ArrayList<ChannelItem> recommend) {
            this.recommend = recommend;
        }

        public ArrayList<ChannelItem> getPersonal() {
            return personal;
        }

        public void setPersonal(ArrayList<ChannelItem> personal) {
            this.personal = personal;
        }
    }
}
