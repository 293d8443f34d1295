/*
 * Read-only result of the sensitive-word check; code and type default to 0 and word to null until
 * filled.
 */
package tide.juyun.com.bean;

/**
 * 敏感词检查: code 200 且 type 0 为通过, 否则 word 为命中的词
 */
public class CheckWordBean {

    private int code;
    private int type;
    private String word;

    public int getCode() {
        return code;
    }

    public int getType() {
        return type;
    }

    public String getWord() {
        return word;
    }
}
