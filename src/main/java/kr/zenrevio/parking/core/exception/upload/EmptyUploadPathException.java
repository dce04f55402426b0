/*
 * Upload exception built without arguments; its sole constructor applies code 5002 and the
 * EmptyUploadPathException message path through setDefault and passes no message or cause.
 */
package kr.zenrevio.parking.core.exception.upload;

import kr.zenrevio.parking.core.exception.CoreException;

public class EmptyUploadPathException extends CoreException {

  private static final long serialVersionUID = -6618060446702732853L;

  static final Integer CODE = 5002;

  static final String MESSAGE_PATH = "message.exception.upload.EmptyUploadPathException";

  public EmptyUploadPathException() {
    this.setDefault(CODE, MESSAGE_PATH);
  }

}
