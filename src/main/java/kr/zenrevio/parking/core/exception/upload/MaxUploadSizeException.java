/*
 * Upload size-limit exception with code 5007 that can carry the limit as its single message
 * argument.
 */
package kr.zenrevio.parking.core.exception.upload;

import kr.zenrevio.parking.core.exception.CoreException;

public class MaxUploadSizeException extends CoreException {
  
  private static final long serialVersionUID = 3916358019915704225L;

  static final Integer CODE = 5007;

  static final String MESSAGE_PATH = "message.exception.upload.MaxUploadSizeException";

  public MaxUploadSizeException() {
    this.setDefault(CODE, MESSAGE_PATH);
  }

  /**
   * The limit is stored as a boxed Long, so how it is rendered is left to whatever formats the
   * message.
   */
  public MaxUploadSizeException(long maxSize) {
    this.setDefault(CODE, MESSAGE_PATH);

    Object[] obj = new Object[1];
    obj[0] = maxSize;
    this.setMessageObject(obj);
  }

  /**
   * This form takes an already formatted limit, such as "10MB", and stores it unchanged as the
   * only argument.
   */
  public MaxUploadSizeException(String maxSizeString) {
    this.setDefault(CODE, MESSAGE_PATH);

    Object[] obj = new Object[1];
    obj[0] = maxSizeString;
    this.setMessageObject(obj);
  }

}
