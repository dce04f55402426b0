package kr.zenrevio.parking.core.config.adaptor;

import kr.zenrevio.parking.core.config.configure.Tiles3Configure;

import org.springframework.web.servlet.view.tiles3.TilesConfigurer;

/**
 * 
 * 패키지 : kr.zenrevio.parking.core.config.adaptor
 * 이름 : Tiles3ConfigAdater
 * 
 * 설명 : TilesConfigurer 커스텀을 위한 기본 어댑터
 * 
 */
public abstract class Tiles3ConfigAdater implements Tiles3Configure {

	/**
	 * A no-op default, so subclasses override only what they need. It runs after declared
	 * definitions are set.
	 */
	@Override
	public void tilesConfigure(TilesConfigurer configure) {}
}
