/*
 * Hook that receives a TilesConfigurer so an implementer can adjust it.
 */
package kr.zenrevio.parking.core.config.configure;

import org.springframework.web.servlet.view.tiles3.TilesConfigurer;

public interface Tiles3Configure {
	void tilesConfigure(TilesConfigurer configurer);
}
