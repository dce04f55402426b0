package kr.zenrevio.parking.core.config.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kr.zenrevio.parking.core.config.LocaleMessageConfig;

import org.springframework.context.annotation.Import;

/**
 * Message Source Import 및 LocaleResolver 설정<br/>
 * 설정 가능한 환경 변수
 * <ul>
 *      <li>필수 설정 messageSourceBasenames   - 메세지 Resource를 읽는 경로</li>
 *      <li>messageSourceEncoding               - 메세지 Resource 인코딩</li>
 *      <li>messageSourceCacheSeconds           - 메세지 Resource 캐시 시간(초)</li>
 *      <li>useLocaleChangeInterceptor          - 로컬 변환 Interceptor 설정 여부</li>
 *      <li>interceptorParamName                - 로컬 변환 Interceptor 사용 시 로컬 변환을 할 수 있는 파라미터 이름</li>
 * </ul>
 */
@Retention(RetentionPolicy.RUNTIME)
@Import(LocaleMessageConfig.class)
public @interface EnableLocaleMessage {
    /**
     * This has no default, so every use of the annotation must set it.
     */
    String[] messageSourceBasenames();
    String messageSourceEncoding()      default "UTF-8";
    /**
     * Seconds a loaded message resource stays cached, so 180 means edits show up within three
     * minutes.
     */
    int messageSourceCacheSeconds()     default 180                 ;

    boolean useLocaleChangeInterceptor() default true               ;
    /**
     * Request parameter the locale change interceptor reads, for example ?language=en.
     */
    String interceptorParamName()       default "language"          ;
}
