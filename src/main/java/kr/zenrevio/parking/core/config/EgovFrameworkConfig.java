package kr.zenrevio.parking.core.config;

import org.springframework.context.annotation.Configuration;

/**
 * 
 * 패키지 : kr.zenrevio.parking.core.config
 * 이름 : EgovFrameworkConfig
 * 
 * 설명 : 전자정부 프레임워크 기본 설정을 구성한다.
 * 
 */
@Configuration
public class EgovFrameworkConfig {

}
