/*
 * Redirecting session exception with code 7001 and the RequiredLogin message path. Every
 * constructor passes the redirect URL, plus an optional message or wrapped CoreException, to
 * CoreRedirectException and then applies the defaults. It shares code 7001 with
 * RequiredAuthException, so the message path and type distinguish them.
 */
package kr.zenrevio.parking.core.exception.session;

import kr.zenrevio.parking.core.exception.CoreException;
import kr.zenrevio.parking.core.exception.CoreRedirectException;

public class RequiredLoginException extends CoreRedirectException {

  private static final long serialVersionUID = -4725790017218635231L;

  static final Integer CODE = 7001;

  static final String MESSAGE_PATH = "message.exception.session.RequiredLogin";

  public RequiredLoginException(String redirectUrl) {
    super(redirectUrl);
    this.setDefault(CODE, MESSAGE_PATH);
  }

  public RequiredLoginException(String msg, String redirectUrl) {
    super(msg, redirectUrl);
    this.setDefault(CODE, MESSAGE_PATH);
  }

  public RequiredLoginException(CoreException e, String redirectUrl) {
    super(e, redirectUrl);
    this.setDefault(CODE, MESSAGE_PATH);
  }

}
