/*
 * Holds one int status passed to its constructor and declares nothing else.
 */
package listen.juyun.com.bean.event;

public class RegisterEvent {


    private int status;

  public RegisterEvent(int status) {
      this.status = status;
  }
}
