/*
 * Callback contract for exception handling: prepare the error ModelAndView, decide whether a
 * request is ajax, and set a CoreException's message for a locale.
 */
package kr.zenrevio.parking.core.config.configure;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import kr.zenrevio.parking.core.exception.CoreException;

import org.springframework.web.servlet.ModelAndView;

public interface CoreExceptionConfigure {
	void setupExceptionView(ModelAndView modelAndView);
	boolean isAjax(HttpServletRequest req);
	void setExceptionMessage(CoreException exception, Locale locale);
}
