/*
 * Upload exception built without arguments; its sole constructor applies code 5001 and the
 * EmptyMultipartFileException message path through setDefault and passes no message or cause.
 */
package kr.zenrevio.parking.core.exception.upload;

import kr.zenrevio.parking.core.exception.CoreException;

public class EmptyMultipartFileException extends CoreException {

  private static final long serialVersionUID = 6429336490835287366L;

  static final Integer CODE = 5001;

  static final String MESSAGE_PATH = "message.exception.upload.EmptyMultipartFileException";

  public EmptyMultipartFileException() {
    this.setDefault(CODE, MESSAGE_PATH);
  }
  
}
