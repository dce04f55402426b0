package kr.zenrevio.parking.core.config.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kr.zenrevio.parking.core.config.Tiles3Config;

import org.springframework.context.annotation.Import;
import org.springframework.web.servlet.view.tiles3.TilesView;

/**
 * TILES import
 * <ul>
 *      <li>viewClass           - tiles view를 반환할 클래스 기본값은 TilesView</li>
 *      <li>resolverOrder       - tiles resolver의 order</li>
 *      <li>configLocations     - tiles 설정 xml 파일 위치</li>
 * </ul>
 */
@Retention(RetentionPolicy.RUNTIME)
@Import(value = Tiles3Config.class)
public @interface EnableTiles3 {
    /**
     * Order among view resolvers; lower values are consulted first.
     */
    int resolverOrder() default 0;
    Class<?> viewClass() default TilesView.class;
    /**
     * The empty default lists no tiles definition files here.
     */
    String [] configLocations() default {};
}
