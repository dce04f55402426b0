/*
 * Catch-all database failure carrying code 5999 and the Unknown database message path; each of the
 * four constructors passes its message or cause up to CoreException first and only then applies
 * these defaults via setDefault.
 */
package kr.zenrevio.parking.core.exception.database;

import kr.zenrevio.parking.core.exception.CoreException;

public class DatabaseException extends CoreException {

  private static final long serialVersionUID = -5605189887406381774L;

  static final Integer CODE = 5999;

  static final String MESSAGE_PATH = "message.exception.database.Unknown";

  public DatabaseException() {
    this.setDefault(CODE, MESSAGE_PATH);
  }

  public DatabaseException(String msg) {
    super(msg);
    this.setDefault(CODE, MESSAGE_PATH);
  }

  public DatabaseException(Throwable e) {
    super(e);
    this.setDefault(CODE, MESSAGE_PATH);
  }

  public DatabaseException(String msg, Throwable e) {
    super(msg, e);
    this.setDefault(CODE, MESSAGE_PATH);
  }

}
