/*
 * Single callback that receives an int position.
 */
package listen.juyun.com.linkagescroll;

public interface DoubleClickListener {
    void onClick(int position);
}
