/*
 * Signals a database data-size failure with the fixed code 5011 and its message path; every
 * constructor first forwards any message or cause to CoreException, then applies those same
 * defaults through setDefault.
 */
package kr.zenrevio.parking.core.exception.database;

import kr.zenrevio.parking.core.exception.CoreException;

public class DataSizeException extends CoreException {

  private static final long serialVersionUID = 3036164382828784182L;

  static final Integer CODE = 5011;

  static final String MESSAGE_PATH = "message.exception.database.DataSize";

  public DataSizeException() {
    this.setDefault(CODE, MESSAGE_PATH);
  }

  public DataSizeException(String msg) {
    super(msg);
    this.setDefault(CODE, MESSAGE_PATH);
  }

  public DataSizeException(Throwable e) {
    super(e);
    this.setDefault(CODE, MESSAGE_PATH);
  }

  public DataSizeException(String msg, Throwable e) {
    super(msg, e);
    this.setDefault(CODE, MESSAGE_PATH);
  }

}
