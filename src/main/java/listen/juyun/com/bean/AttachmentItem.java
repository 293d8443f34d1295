/*
 * Serializable holder for a single url, exposed as a public field.
 */
package listen.juyun.com.bean;

import java.io.Serializable;

public class AttachmentItem implements Serializable {
    public String url;
}
