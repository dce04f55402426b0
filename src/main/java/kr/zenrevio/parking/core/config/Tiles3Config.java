/*
 * Sets up Apache Tiles 3 for Spring MVC: a TilesConfigurer bean loaded with definition files, and
 * a UrlBasedViewResolver whose view class and order come from the EnableTiles3 annotation.
 * setImportMetadata fills the fields before the bean methods read them. When an optional
 * Tiles3Configure bean is present, it can adjust the configurer after the annotation's definitions
 * are applied.
 */
package kr.zenrevio.parking.core.config;

import kr.zenrevio.parking.core.config.annotation.EnableTiles3;
import kr.zenrevio.parking.core.config.configure.Tiles3Configure;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.ImportAware;
import org.springframework.core.type.AnnotationMetadata;
import org.springframework.web.servlet.ViewResolver;
import org.springframework.web.servlet.view.UrlBasedViewResolver;
import org.springframework.web.servlet.view.tiles3.TilesConfigurer;

/**
 * 
 * 패키지 : kr.zenrevio.parking.core.config
 * 이름 : Tiles3Config
 * 
 * 설명 : tiles3 설정을 구성한다.
 * 
 */
@Configuration
public class Tiles3Config implements ImportAware {

	/*==============================
	 * autowired
	 *==============================*/
	@Autowired(required = false)
	Tiles3Configure configure;
	
	/*==============================
	 * private value
	 *==============================*/
	private int resolverOrder;
	private Class<?> viewClass;
	
	/*==============================
	 * default protected value
	 *==============================*/
	String[] configLocations;

	/*==============================
	 * public method
	 *==============================*/
	@Bean
	public TilesConfigurer tilesConfigurer() {
		
		final TilesConfigurer tilesConfigurer = new TilesConfigurer();
		
		// Without a configure bean, configLocations is passed through even if it is null. With
		// one, null locations are skipped so the configure bean can supply its own definitions.
		// The configure bean runs last, so anything it sets overrides the annotation's locations.
		if(configure == null) {
			tilesConfigurer.setDefinitions(configLocations);
		}else {
			//==============================
			// 선언된 경로가 있으면 먼저 설정한 뒤 configure에서 추가 설정
			//==============================
			if(configLocations != null) {
				tilesConfigurer.setDefinitions(configLocations);
			}
			
			configure.tilesConfigure(tilesConfigurer);
		}
		
		return tilesConfigurer;
	}

	@Bean
	public ViewResolver tilesResolver(){
	    UrlBasedViewResolver resolver = new UrlBasedViewResolver();
	    // Spring tries view resolvers in ascending order, so a lower resolverOrder makes Tiles
	    // resolve view names before resolvers with higher values.
	    resolver.setViewClass(this.viewClass);
	    resolver.setOrder(this.resolverOrder);
	    
	    return resolver;
	}
	
	@Override
	public void setImportMetadata(AnnotationMetadata importMetadata) {
		
		// The Integer attribute is cast and then unboxed into the primitive field.
		this.resolverOrder = (Integer)importMetadata.getAnnotationAttributes(EnableTiles3.class.getName()).get("resolverOrder");
		this.viewClass = (Class<?>)importMetadata.getAnnotationAttributes(EnableTiles3.class.getName()).get("viewClass");
		this.configLocations = (String[])importMetadata.getAnnotationAttributes(EnableTiles3.class.getName()).get("configLocations");
	}
}
