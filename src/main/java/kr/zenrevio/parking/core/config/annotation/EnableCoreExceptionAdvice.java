package kr.zenrevio.parking.core.config.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kr.zenrevio.parking.core.config.advice.CoreExceptionControllerAdvice;

import org.springframework.context.annotation.Import;

/**
 * Core Exception Advice Import<br/>
 * 설정 가능한 환경 변수
 * <ul>
 *      <li>jsonViewName       - ajax 처리 시 attribute 들을 담아 반환할 JsonView Name</li>
 *      <li>errorViewName      - 일반적인 요청 처리 시 attribute 들을 담아 반환할 JstlView Name</li>
 *      <li>redirectViewName   - CoreRedirectException 발생 시 Redirect 페이지로 이동할 JstlView Name</li>
 *      <li>returnExceptionName - 리턴할 object들의 Key값. 예외 객체의 이름</li>
 *      <li>returnCauseName     - 리턴할 object들의 Key값. 예외 객체의 원인 Throwable</li>
 *      <li>returnMessageName   - 리턴할 object들의 Key값. 예외 메세지 </li>
 * </ul>
 */
@Retention(RetentionPolicy.RUNTIME)
@Import(CoreExceptionControllerAdvice.class)
public @interface EnableCoreExceptionAdvice {
    /**
     * These are the view names the imported advice uses for ajax requests, normal requests and
     * redirect errors.
     */
    String jsonViewName()       default "jsonView";
    String errorViewName()      default "error/errorView";
    String redirectViewName()   default "error/redirectView";

    /**
     * Model keys under which the exception, its cause and its message are returned. Views must
     * read these same names.
     */
    String returnExceptionName()    default "exception";
    String returnCauseName()        default "cause";
    String returnMessageName()      default "message";
}
