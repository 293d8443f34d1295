/*
 * Response model for collection entries that extends ResultBean. It holds both a top-level list
 * and a Result carrying page, total and its own list. The two lists are separate fields, so
 * setting one does not change the other. Result and Collection are non-static inner classes, so a
 * Collection instance needs an enclosing Result, which in turn needs an enclosing CollectionBean.
 */
package listen.juyun.com.bean;

import java.util.ArrayList;

public class CollectionBean extends ResultBean {

    /**
     * Typed with the nested Result.Collection but stored apart from result.list; callers must read
     * whichever one was filled.
     */
    private ArrayList<Result.Collection> list;
    private Result result;

    public void setList(ArrayList<Result.Collection> list) {
        this.list = list;
    }

    public ArrayList<Result.Collection> getList() {
        return list;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public Result getResult() {
        return result;
    }

    public class Result {
        /**
         * page and total are plain ints defaulting to 0; nothing here relates them to the list
         * size.
         */
        private int page;
        private int total;
        private ArrayList<Collection> list;

        public void setPage(int page) {
            this.page = page;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setList(ArrayList<Collection> list) {
            this.list = list;
        }

        public int getPage() {
            return page;
        }

        public int getTotal() {
            return total;
        }

        public ArrayList<Collection> getList() {
            return list;
        }


        /**
         * Plain accessors over one stored item; no method derives or checks a value.
         */
        public class Collection {

            private String title;
            private String url;
            /**
             * globalid is an int while id is a separate string; neither is derived from the other.
             */
            private int globalid;
            private String type;
            private String date;
            private String parent;
            private String juxian_companyid;
            /**
             * doctype and doc_type are distinct fields with their own accessors; a value set on
             * one is not visible through the other.
             */
            private String doctype;
            private String doc_type;
            /**
             * Capitalised field reached through setPhoto and getPhoto.
             */
            private String Photo;
            private String id;
            private String sharepicurl;

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setGlobalid(int globalid) {
                this.globalid = globalid;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setParent(String parent) {
                this.parent = parent;
            }

            public void setDoctype(String doctype) {
                this.doctype = doctype;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public int getGlobalid() {
                return globalid;
            }

            public String getType() {
                return type;
            }

            public String getDate() {
                return date;
            }

            public String getParent() {
                return parent;
            }

            public String getDoctype() {
                return doctype;
            }

            public String getJuxian_companyid() {
                return juxian_companyid;
            }

            public void setJuxian_companyid(String juxian_companyid) {
                this.juxian_companyid = juxian_companyid;
            }

            public void setDoc_type(String doc_type) {
                this.doc_type = doc_type;
            }

            public String getDoc_type() {
                return doc_type;
            }

            @Override
            public String toString() {
                // The output labels Photo as jushi_photo; null strings print as null inside the
                // quotes.
                return "Collection{" +
                        "title='" + title + '\'' +
                        ", url='" + url + '\'' +
                        ", globalid=" + globalid +
                        ", type='" + type + '\'' +
                        ", date='" + date + '\'' +
                        ", parent='" + parent + '\'' +
                        ", juxian_companyid='" + juxian_companyid + '\'' +
                        ", doctype='" + doctype + '\'' +
                        ", doc_type='" + doc_type + '\'' +
                        ", jushi_photo='" + Photo + '\'' +
                        ", id='" + id + '\'' +
                        ", sharepicurl='" + sharepicurl + '\'' +
                        '}';
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setPhoto(String photo) {
                this.Photo = photo;
            }

            public void setSharepicurl(String sharepicurl) {
                this.sharepicurl = sharepicurl;
            }

            public String getPhoto() {
                return Photo;
            }

            public String getSharepicurl() {
                return sharepicurl;
            }
        }

    }


}
