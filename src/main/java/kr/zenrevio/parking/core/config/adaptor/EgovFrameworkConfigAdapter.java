package kr.zenrevio.parking.core.config.adaptor;

/**
 * 
 * 패키지 : kr.zenrevio.parking.core.config.adaptor
 * 이름 : EgovFrameworkConfigAdapter
 * 
 * 설명 : 전자정부 기본 설정 어뎁터
 * 
 */
public class EgovFrameworkConfigAdapter {

}
