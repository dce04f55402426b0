/*
 * A runtime exception carrying its own message, a numeric code that starts at -1000, and an
 * optional message path and message arguments that subclasses can set. Constructors log as they
 * build: a message alone is logged at debug level, and a cause at error level. A
 * DataAccessException whose root cause is an SQLException is reduced to that SQL error code and
 * message. getMessage returns the stored field, not the superclass message.
 */
package kr.zenrevio.parking.core.exception;

import java.sql.SQLException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.dao.DataAccessException;

public class CoreException extends RuntimeException{
    /**
     * This is an instance field, so it is initialised after the superclass constructor and before
     * each constructor body, which the logging calls there rely on.
     */
    Logger log = LogManager.getLogger(CoreException.class);
    private static final long serialVersionUID = -3400425481627031218L;

    /** 기본 에러 메세지 */
    protected String message;

    /** 기본 에러 코드 */
    private Integer code = -1000;
    /** 에러 메세지 패스 */
    private String messagePath;

    /** 에러 메세지 Object 정보 */
    private Object[] messageObject;
	
	
    /**
     * The message field stays null here.
     */
    public CoreException() {
    }
    
    public CoreException(String message) {
        super(message);
        this.message = message;
        if (log.isDebugEnabled())
            log.debug(message);
    }

    /**
     * The message field stays null here too, so getMessage returns null even though the superclass
     * would report the cause's text.
     */
    public CoreException(Throwable e) {
        super(e);

        if (log.isErrorEnabled()) {
            exceptSqlMessage(e);
        }
    }

    public CoreException(String message, Throwable e) {
        super(message, e);

        this.message = message;

        if (log.isErrorEnabled()) {
            log.error(message);
            exceptSqlMessage(e);
        }
    }

    private void exceptSqlMessage(Throwable e) {
        if(e instanceof DataAccessException && ((DataAccessException)e).getRootCause() instanceof SQLException) {
            DataAccessException dae = (DataAccessException)e;
            SQLException se = (SQLException)dae.getRootCause();
            log.error("** DataAccessException : {} // {} ** "
                    ,se.getErrorCode(), se.getMessage());
        } else {
            log.error(e);
        }
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getCode() {
        return code;
    }

    protected void setCode(Integer code) {
        this.code = code;
    }

    public String getMessagePath() {
        return messagePath;
    }

    protected void setMessagePath(String messagePath) {
        this.messagePath = messagePath;
    }

    /**
     * A null array stays null. The copy is shallow, so the elements themselves are shared.
     */
    public Object[] getMessageObject() {
        // 내부 배열의 복사본을 반환한다.
        Object[] ret = null;

        if(this.messageObject != null) {
            ret = new Object[this.messageObject.length];
            for(int i = 0; i < this.messageObject.length; i++) {
                ret[i] = this.messageObject[i];
            }
        }

        return ret;
    }

    /**
     * The array is stored as given, so later changes by the caller show up in the getter's copies.
     */
    protected void setMessageObject(Object[] obj) {
        this.messageObject = obj;
    }

    protected void setDefault(Integer code, String messagePath) {
        this.code = code;
        this.messagePath = messagePath;
    }
}
