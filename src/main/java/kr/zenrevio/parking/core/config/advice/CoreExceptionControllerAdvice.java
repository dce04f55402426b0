/*
 * Turns exceptions thrown from controllers into a ModelAndView. Database access errors and
 * upload-size errors are wrapped as CoreException subtypes and routed to one handler. That handler
 * fills in the message through the configure bean, chooses a JSON, redirect or error view, and
 * adds the exception name, message, cause and redirect target under the inherited attribute names.
 * Finally the configure bean receives the finished model so it can add extra data.
 */
package kr.zenrevio.parking.core.config.advice;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import kr.zenrevio.parking.core.config.CoreExceptionConfig;
import kr.zenrevio.parking.core.config.configure.CoreExceptionConfigure;
import kr.zenrevio.parking.core.exception.CoreException;
import kr.zenrevio.parking.core.exception.CoreRedirectException;
import kr.zenrevio.parking.core.exception.database.DatabaseException;
import kr.zenrevio.parking.core.exception.upload.MaxUploadSizeException;

import org.apache.commons.io.FileUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.dao.DataAccessException;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.multipart.MaxUploadSizeExceededException;
import org.springframework.web.servlet.ModelAndView;

/**
 * Extending CoreExceptionConfig gives this advice the view and attribute names that are filled
 * from the EnableCoreExceptionAdvice import metadata.
 */
@Configuration
@ControllerAdvice
public class CoreExceptionControllerAdvice extends CoreExceptionConfig {

	/*================================================
	 * autowired
	 *================================================*/
	@Autowired
	private CoreExceptionConfigure configure;
	
	@ExceptionHandler(DataAccessException.class)
	public ModelAndView dataAccessException(DataAccessException ex, HttpServletRequest request, HttpServletResponse response, HttpSession session, Locale locale) {
		
		// Wrapping the error lets database failures share the CoreException path and views.
		CoreException cex = new DatabaseException(ex);
		
		return coreExceptionHandler(cex, request, response, session, locale);
	}
	
	@ExceptionHandler(MaxUploadSizeExceededException.class)
	public ModelAndView maxUploadSizeException(MaxUploadSizeExceededException ex, HttpServletRequest request, HttpServletResponse response, HttpSession session, Locale locale) {
		
		// The limit is rendered for display: 10485760 bytes becomes "10 MB". Spring reports -1
		// when the limit is unknown, which would read "-1 bytes".
		CoreException cex = new MaxUploadSizeException(FileUtils.byteCountToDisplaySize(ex.getMaxUploadSize()));
		
		return coreExceptionHandler(cex, request, response, session, locale);
	}

	@ExceptionHandler(CoreException.class)
	public ModelAndView coreExceptionHandler(CoreException ex, HttpServletRequest request, HttpServletResponse response, HttpSession session, Locale locale) { 
		
		// This runs first so the resolved message is already on the exception when it is copied
		// into the model. The adapter only looks up the bundle when no message was set.
		configure.setExceptionMessage(ex, locale);
		
		ModelAndView mav = new ModelAndView();
		String redirectUrl = null;
		
		if(ex instanceof CoreRedirectException) {
			redirectUrl = ((CoreRedirectException) ex).getRedirectUrl();
		}

		// The Ajax check comes before the redirect check. A redirect exception raised by an Ajax
		// request still gets status 901 and the JSON view, although redirectUrl is still added
		// below.
		if(configure.isAjax(request)){
			
			response.setStatus(901);
			mav.setViewName(jsonViewName);
			
		}else if(redirectUrl != null) {
			
			mav.setViewName(redirectViewName);
			
		}else{
			
			mav.setViewName(errorViewName);
		}

		if(ex != null && ex.getClass() != null) {
			// This is the class name without its package, for example "DatabaseException".
			String simpleName = ex.getClass().getSimpleName();
			if(simpleName != null) mav.addObject(returnExceptionName, simpleName);
		}
		
		if(ex != null && ex.getMessage() != null) {
			mav.addObject(returnMessageName, ex.getMessage());
		}
		
		if(ex != null && ex.getCause() != null) {
			mav.addObject(returnCauseName, ex.getCause());
		}
		
		if(redirectUrl != null) {			
			// Unlike the other entries, this key is fixed rather than taken from the annotation.
			mav.addObject("redirectUrl", redirectUrl);
		}
		
		// This is called last, so the configure bean can override or add to anything set above.
		configure.setupExceptionView(mav);
		
		return mav;
	}
}
