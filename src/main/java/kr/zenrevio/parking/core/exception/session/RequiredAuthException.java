/*
 * Redirecting session exception with code 7001 and the RequiredAuth message path. Each constructor
 * hands the redirect URL, together with an optional message or wrapped CoreException, to
 * CoreRedirectException before applying the code and path through setDefault.
 */
package kr.zenrevio.parking.core.exception.session;

import kr.zenrevio.parking.core.exception.CoreException;
import kr.zenrevio.parking.core.exception.CoreRedirectException;

public class RequiredAuthException extends CoreRedirectException {

  private static final long serialVersionUID = -4725790017218635231L;

  static final Integer CODE = 7001;

  static final String MESSAGE_PATH = "message.exception.session.RequiredAuth";

  public RequiredAuthException(String redirectUrl) {
    super(redirectUrl);
    this.setDefault(CODE, MESSAGE_PATH);
  }

  public RequiredAuthException(String msg, String redirectUrl) {
    super(msg, redirectUrl);
    this.setDefault(CODE, MESSAGE_PATH);
  }

  public RequiredAuthException(CoreException e, String redirectUrl) {
    super(e, redirectUrl);
    this.setDefault(CODE, MESSAGE_PATH);
  }

}
