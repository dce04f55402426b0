/*
 * Upload rejection with code 5005 that, in its two-argument form, records the offending extension
 * and the allowed list as message arguments.
 */
package kr.zenrevio.parking.core.exception.upload;

import kr.zenrevio.parking.core.exception.CoreException;

import org.apache.commons.lang3.StringUtils;

public class NotAllowExtensionException extends CoreException {

  private static final long serialVersionUID = 8213303876603851831L;

  static final Integer CODE = 5005;

  static final String MESSAGE_PATH = "message.exception.upload.NotAllowExtensionException";

  public NotAllowExtensionException() {
    this.setDefault(CODE, MESSAGE_PATH);
  }

  /**
   * Index 0 holds the extension and index 1 the allowed list joined with ", ", so {"jpg","png"}
   * becomes "jpg, png".
   */
  public NotAllowExtensionException(String extension, String[] allowExts) {
    this.setDefault(CODE, MESSAGE_PATH);

    Object[] obj = new Object[2];
    obj[0] = extension;
    obj[1] = StringUtils.join(allowExts, ", ");
    this.setMessageObject(obj);
  }

}
