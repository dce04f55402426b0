/*
 * A CoreException that also carries a redirect URL, fixed at construction. The one-argument form
 * leaves the message null. The form taking a CoreException wraps it as the cause, so its message
 * is not copied over.
 */
package kr.zenrevio.parking.core.exception;

public class CoreRedirectException extends CoreException {
    private static final long serialVersionUID = 7531975924171502806L;

    private final String redirectUrl;

    public CoreRedirectException(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public CoreRedirectException(String msg, String redirectUrl) {
        super(msg);
        this.redirectUrl = redirectUrl;
    }

    public CoreRedirectException(CoreException ex, String redirectUrl) {
        super(ex);
        this.redirectUrl = redirectUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
