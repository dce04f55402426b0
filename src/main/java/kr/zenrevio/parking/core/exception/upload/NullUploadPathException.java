/*
 * Upload exception built without arguments; its sole constructor applies code 5003 and the
 * NullUploadPathException message path through setDefault and passes no message or cause.
 */
package kr.zenrevio.parking.core.exception.upload;

import kr.zenrevio.parking.core.exception.CoreException;

public class NullUploadPathException extends CoreException {

  private static final long serialVersionUID = -1349342075626177621L;

  static final Integer CODE = 5003;

  static final String MESSAGE_PATH = "message.exception.upload.NullUploadPathException";

  public NullUploadPathException() {
    this.setDefault(CODE, MESSAGE_PATH);
  }

}
