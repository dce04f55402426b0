/*
 * Upload exception built without arguments; its sole constructor applies code 5004 and the
 * SaveFailException message path through setDefault and passes no message or cause.
 */
package kr.zenrevio.parking.core.exception.upload;

import kr.zenrevio.parking.core.exception.CoreException;

public class SaveFailException extends CoreException {

  private static final long serialVersionUID = -3108461037704134613L;

  static final Integer CODE = 5004;

  static final String MESSAGE_PATH = "message.exception.upload.SaveFailException";

  public SaveFailException() {
    this.setDefault(CODE, MESSAGE_PATH);
  }
  
}
