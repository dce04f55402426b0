/*
 * Upload rejection with code 5006 and its own message path; the two-argument form stores the
 * rejected extension and the joined denied list as message arguments.
 */
package kr.zenrevio.parking.core.exception.upload;

import kr.zenrevio.parking.core.exception.CoreException;

import org.apache.commons.lang3.StringUtils;

public class DenyExtentionException extends CoreException {

	private static final long serialVersionUID = 3113760035163032916L;

	static final Integer CODE = 5006;

	static final String MESSAGE_PATH = "message.exception.upload.DenyExtentionException";

	public DenyExtentionException() {
		this.setDefault(CODE, MESSAGE_PATH);
	}

	/**
	 * The denied list is joined with ", ", so {"exe","bat"} becomes "exe, bat" at index 1, after
	 * the extension at index 0.
	 */
	public DenyExtentionException(String extension, String[] denyExts) {
		this.setDefault(CODE, MESSAGE_PATH);

		Object[] obj = new Object[2];
		obj[0] = extension;
		obj[1] = StringUtils.join(denyExts, ", ");
		this.setMessageObject(obj);
	}

}
