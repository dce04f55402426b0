package kr.zenrevio.parking.core.config.adaptor;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import kr.zenrevio.parking.core.config.advice.CoreExceptionControllerAdvice;
import kr.zenrevio.parking.core.config.configure.CoreExceptionConfigure;
import kr.zenrevio.parking.core.exception.CoreException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.web.servlet.ModelAndView;

/**
 * 
 * 패키지 : kr.zenrevio.parking.core.config.adaptor
 * 이름 : CoreExceptionConfigAdapter
 * 
 * 설명 : 설정 옵션 중 필수 구현 external configure
 * 
 */
public abstract class CoreExceptionConfigAdapter implements CoreExceptionConfigure {
	
	/*==============================
	 * autowired
	 *==============================*/
	@Autowired
	MessageSource messageSource;
	
	/**
	 * 
	 * 설명 : 예외 전달 옵션 외에 다른 정보를 더 전달할 때 해당 메소드를 구현한다.
	 *    서비스 예외일 때 service 프로젝트에서 해당 메소드를 구현하여 mav에 전달
	 * 		부가 정보를 설정한다.
	 * 
	 * @param mav 예외 정보에 전달할 정보.
	 */
	@Override
	public void setupExceptionView(ModelAndView mav) {}
	
	/**
	 * 
	 * 설명 : ajax 요청인지 아닌지 체크
	 * 
	 * @param request 요청 정보
	 * @return 응답 값 TRUE | FALSE
	 */
	@Override
	public boolean isAjax(HttpServletRequest request) {
		// Only requests carrying this exact header value count as ajax. Requests without it get
		// the HTML error or redirect view.
		return "XMLHttpRequest".equals(request.getHeader("X-Requested-With"));
	}
	
	@Override
	public void setExceptionMessage(CoreException ex, Locale locale) {
		
		// The logger is named after the advice class, so these entries log under that category.
		Logger log = LogManager.getLogger(CoreExceptionControllerAdvice.class);
		
		// An explicit message always wins. The bundle is consulted only when a key exists. A key
		// that the bundle lacks gives null, so the message stays empty.
		if(ex.getMessage() == null && ex.getMessagePath() != null) {
			
			String message = messageSource.getMessage(ex.getMessagePath(), ex.getMessageObject(), null, locale);
			if(message != null) {
				ex.setMessage(message);
			}
		}
		
		// Exceptions with a cause are logged at error level with their code. The others go to
		// debug.
		if(ex.getCause() != null) {
			if(log.isErrorEnabled()) log.error("CODE: " + ex.getCode() + " MESSAGE: " + ex.getMessage());
		}else {
			if(log.isDebugEnabled()) log.debug(ex.getMessage());
		}
	}
}
