/*
 * Builds a web context from WebConfig, which enables every parking-core feature with non-default
 * settings, and drives a test controller through MockMvc. Each thrown exception is checked against
 * the view, model keys, status or JSON the exception advice produces. Other tests read beans
 * straight from the context: the locale resolver, the message source, the Tiles resolver order and
 * the brute-force marker. One test starts a separate plain context to check that the locale
 * interceptor can be switched off.
 */
package kr.zenrevio.parking.core.config;

import static org.hamcrest.Matchers.instanceOf;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.sql.SQLException;
import java.util.Locale;

import kr.zenrevio.parking.core.config.adaptor.CoreExceptionConfigAdapter;
import kr.zenrevio.parking.core.config.adaptor.LocaleMessageConfigAdapter;
import kr.zenrevio.parking.core.config.adaptor.Tiles3ConfigAdater;
import kr.zenrevio.parking.core.config.annotation.DisableBruteForceBlock;
import kr.zenrevio.parking.core.config.annotation.EnableCoreExceptionAdvice;
import kr.zenrevio.parking.core.config.annotation.EnableEgovFramework;
import kr.zenrevio.parking.core.config.annotation.EnableLocaleMessage;
import kr.zenrevio.parking.core.config.annotation.EnableTiles3;
import kr.zenrevio.parking.core.exception.CoreException;
import kr.zenrevio.parking.core.exception.session.RequiredAuthException;
import kr.zenrevio.parking.core.exception.session.RequiredLoginException;
import kr.zenrevio.parking.core.exception.upload.NotAllowExtensionException;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.stereotype.Controller;
import org.springframework.test.context.junit.jupiter.web.SpringJUnitWebConfig;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.multipart.MaxUploadSizeExceededException;
import org.springframework.web.servlet.LocaleResolver;
import org.springframework.web.servlet.View;
import org.springframework.web.servlet.ViewResolver;
import org.springframework.web.servlet.config.annotation.EnableWebMvc;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;
import org.springframework.web.servlet.i18n.LocaleChangeInterceptor;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerMapping;
import org.springframework.web.servlet.i18n.SessionLocaleResolver;
import org.springframework.web.servlet.view.BeanNameViewResolver;
import org.springframework.web.servlet.view.UrlBasedViewResolver;
import org.springframework.web.servlet.view.json.MappingJackson2JsonView;
import org.springframework.web.servlet.view.tiles3.TilesConfigurer;
import org.springframework.web.servlet.view.tiles3.TilesView;

/**
 * The library joined as an app joins it: the @Enable annotations on its configuration, the
 * adapter subclasses as beans, driven through MockMvc.
 */
@SpringJUnitWebConfig(CoreConfigWebTest.WebConfig.class)
class CoreConfigWebTest {

	/**
	 * The three return names replace the model keys the advice writes; the first test checks this
	 * by asserting that exception and message are absent. resolverOrder 1 is read back from the
	 * tilesResolver bean.
	 */
	@EnableWebMvc
	@EnableCoreExceptionAdvice(returnExceptionName = "exName", returnMessageName = "msg", returnCauseName = "why")
	@EnableLocaleMessage(messageSourceBasenames = "classpath:message/message-exception", messageSourceCacheSeconds = 60)
	@EnableTiles3(configLocations = "classpath:tiles/test-tiles.xml", resolverOrder = 1)
	@EnableEgovFramework
	@Import({Adapters.class, TestController.class})
	@Configuration
	static class WebConfig implements WebMvcConfigurer {
		// Required injection: the context would fail to start if @EnableLocaleMessage defined no
		// LocaleChangeInterceptor, so this also shows the interceptor is on by default.
		@Autowired
		LocaleChangeInterceptor localeChangeInterceptor;

		@Override
		public void addInterceptors(InterceptorRegistry registry) {
			registry.addInterceptor(localeChangeInterceptor);
		}

		// Named jsonView after the method. The advice's ajax answers use that view name, and
		// beanNameViewResolver maps it to this Jackson view.
		@Bean
		public View jsonView() {
			return new MappingJackson2JsonView();
		}

		@Bean
		public ViewResolver beanNameViewResolver() {
			return new BeanNameViewResolver();
		}
	}

	/**
	 * Adapter beans sit in their own imported configuration class, the same split the example app
	 * uses.
	 */
	@Configuration
	static class Adapters {
		@Bean
		public CoreExceptionConfigAdapter coreExceptionConfigAdapter() {
			return new CoreExceptionConfigAdapter() { };
		}

		@Bean
		public LocaleMessageConfigAdapter localeMessageConfigAdapter() {
			return new LocaleMessageConfigAdapter() {
				@Override
				public LocaleResolver createLocaleResolver() {
					// No default locale is set, so until the interceptor stores one, the resolver
					// falls back to the request's own locale.
					return new SessionLocaleResolver();
				}
			};
		}

		@Bean
		public TilesAdapter tilesAdapter() {
			return new TilesAdapter();
		}
	}

	/**
	 * Counts tilesConfigure calls without touching the configurer. Definitions therefore come only
	 * from configLocations, and the Tiles test can assert the hook ran exactly once.
	 */
	static class TilesAdapter extends Tiles3ConfigAdater {
		int calls;

		@Override
		public void tilesConfigure(TilesConfigurer configure) {
			calls++;
		}
	}

	@Controller
	static class TestController {
		@GetMapping("/core")
		public String core(@RequestParam(required = false) String cause) {
			// Without the cause parameter the exception has no cause and the why key stays unset;
			// with it, why holds the IllegalStateException.
			throw cause == null ? new CoreException("처리 오류") : new CoreException("처리 오류", new IllegalStateException(cause));
		}

		@GetMapping("/db")
		public String db() {
			// A Spring data-access exception wrapping an SQLException. The test expects the advice
			// to report it as DatabaseException, with the bundle text and the original exception
			// as why.
			throw new DataIntegrityViolationException("dup", new SQLException("dup key", "23505", -803));
		}

		@GetMapping("/nokey")
		public String noKey() {
			// Anonymous subclass whose instance initializer points the message at a key the bundle
			// does not contain.
			throw new CoreException() { { setMessagePath("message.exception.none"); } };
		}

		@GetMapping("/size")
		public String size() {
			// 10485760 bytes is the 10 MB that the expected message shows.
			throw new MaxUploadSizeExceededException(10485760);
		}

		@GetMapping("/ext")
		public String ext() {
			// The rejected extension comes first, then the allowed list, which the expected
			// message prints joined with a comma.
			throw new NotAllowExtensionException("exe", new String[] {"jpg", "png"});
		}

		@GetMapping("/login")
		public String login() {
			throw new RequiredLoginException("/login/form");
		}

		@GetMapping("/auth")
		public String auth() {
			// Unlike the login case, this message is given directly, so the model shows it instead
			// of bundle text.
			throw new RequiredAuthException("권한 없음", "/main");
		}

		@DisableBruteForceBlock
		@GetMapping("/tiles")
		public String tiles() {
			// Resolved by tilesResolver as a Tiles definition name rather than as a JSP path.
			return "test/page";
		}

		@GetMapping("/locale")
		@ResponseBody
		public String locale(Locale locale) {
			return locale.toString();
		}
	}

	@Autowired
	WebApplicationContext context;

	MockMvc mvc;

	/**
	 * Spring's test framework reuses one context for all tests in the class, so beans such as
	 * TilesAdapter keep their state; only MockMvc is rebuilt for each test.
	 */
	@BeforeEach
	void setUp() {
		mvc = MockMvcBuilders.webAppContextSetup(context).build();
	}

	@Test
	void coreExceptionGivesErrorViewWithConfiguredKeys() throws Exception {
		// No X-Requested-With header, so the advice answers with the HTML error view rather than
		// JSON.
		mvc.perform(get("/core"))
			.andExpect(view().name("error/errorView"))
			.andExpect(model().attribute("exName", "CoreException"))
			.andExpect(model().attribute("msg", "처리 오류"))
			.andExpect(model().attributeDoesNotExist("why", "exception", "message"));

		mvc.perform(get("/core").param("cause", "원인"))
			.andExpect(model().attribute("why", instanceOf(IllegalStateException.class)));
	}

	@Test
	void codedExceptionsTakeTheirTextFromTheBundle() throws Exception {
		// The /db text is the same one the bundle holds under message.exception.database.Unknown,
		// as localeAndMessages confirms.
		mvc.perform(get("/db"))
			.andExpect(model().attribute("exName", "DatabaseException"))
			.andExpect(model().attribute("msg", "데이터베이스 처리 중 오류가 발생했습니다."))
			.andExpect(model().attribute("why", instanceOf(DataIntegrityViolationException.class)));
		// A key that the bundle lacks still gives the error view, without a message.
		mvc.perform(get("/nokey"))
			.andExpect(view().name("error/errorView"))
			.andExpect(model().attributeDoesNotExist("msg"));
		// Spring's MaxUploadSizeExceededException is reported under the core name
		// MaxUploadSizeException, with its byte limit shown in MB.
		mvc.perform(get("/size"))
			.andExpect(model().attribute("exName", "MaxUploadSizeException"))
			.andExpect(model().attribute("msg", "업로드 파일 크기는 10 MB를 넘을 수 없습니다."));
		mvc.perform(get("/ext"))
			.andExpect(model().attribute("msg", "exe 확장자는 허용되지 않습니다. 허용 확장자: jpg, png"));
	}

	@Test
	void ajaxErrorsAnswer901WithJson() throws Exception {
		JsonNode json = ajax("/core");
		assertEquals("CoreException", json.get("exName").asText());
		assertEquals("처리 오류", json.get("msg").asText());
		// A database error carries its cause into the JSON answer too.
		assertEquals("DatabaseException", ajax("/db").get("exName").asText());
		// An ajax redirect error keeps the JSON view and carries the redirect URL.
		assertEquals("/login/form", ajax("/login").get("redirectUrl").asText());
	}

	private JsonNode ajax(String url) throws Exception {
		// The XMLHttpRequest header marks the request as ajax, and the advice then answers with
		// status 901 and the jsonView view instead of an error page.
		MvcResult result = mvc.perform(get(url).header("X-Requested-With", "XMLHttpRequest"))
			.andExpect(status().is(901))
			.andExpect(view().name("jsonView"))
			.andReturn();
		// Jackson reads the raw bytes with its own encoding detection, so the Korean text compares
		// correctly whatever charset the mock response reports.
		return new ObjectMapper().readTree(result.getResponse().getContentAsByteArray());
	}

	@Test
	void redirectErrorsGiveRedirectView() throws Exception {
		mvc.perform(get("/login"))
			.andExpect(view().name("error/redirectView"))
			.andExpect(model().attribute("redirectUrl", "/login/form"))
			.andExpect(model().attribute("msg", "로그인이 필요합니다."));
		mvc.perform(get("/auth"))
			.andExpect(view().name("error/redirectView"))
			.andExpect(model().attribute("redirectUrl", "/main"))
			.andExpect(model().attribute("msg", "권한 없음"));
	}

	@Test
	void localeAndMessages() throws Exception {
		// DispatcherServlet finds its resolver under the bean name localeResolver; the type shows
		// it came from the adapter's createLocaleResolver.
		assertTrue(context.getBean("localeResolver", LocaleResolver.class) instanceof SessionLocaleResolver);
		assertEquals("데이터베이스 처리 중 오류가 발생했습니다.",
				context.getMessage("message.exception.database.Unknown", null, Locale.KOREAN));
		// The interceptor listens on language rather than Spring's default parameter name, locale.
		assertEquals("language", context.getBean(LocaleChangeInterceptor.class).getParamName());
		// language=en passes through the interceptor into the session resolver, so the handler's
		// Locale argument is already en within the same request.
		assertEquals("en", mvc.perform(get("/locale").param("language", "en"))
				.andReturn().getResponse().getContentAsString());
	}

	@Test
	void tilesDefinitionRendersThroughResolver() throws Exception {
		UrlBasedViewResolver resolver = context.getBean("tilesResolver", UrlBasedViewResolver.class);
		assertEquals(1, resolver.getOrder());
		assertTrue(resolver.resolveViewName("test/page", Locale.KOREAN) instanceof TilesView);
		// Exactly one call, made while the context started.
		assertEquals(1, context.getBean(TilesAdapter.class).calls);
		// MockMvc does not render JSPs, so the test checks where the Tiles view forwards: the
		// layout page of the test/page definition.
		mvc.perform(get("/tiles")).andExpect(forwardedUrl("/WEB-INF/views/layout.jsp"));
	}

	@Test
	void egovFrameworkConfigIsImported() {
		// EgovFrameworkConfig declares no beans, so its presence as a bean is the whole proof that
		// @EnableEgovFramework imported it.
		assertNotNull(context.getBean(EgovFrameworkConfig.class));
	}

	@Test
	void bruteForceMarkerIsReadOnTheHandlerMethod() throws Exception {
		RequestMappingHandlerMapping mapping = context.getBean(RequestMappingHandlerMapping.class);
		// Looks up handlers without running the requests; getHandler returns an execution chain
		// whose handler is the HandlerMethod that carries the annotations.
		HandlerMethod marked = (HandlerMethod) mapping.getHandler(new MockHttpServletRequest("GET", "/tiles")).getHandler();
		HandlerMethod plain = (HandlerMethod) mapping.getHandler(new MockHttpServletRequest("GET", "/core")).getHandler();
		assertEquals("자동화 공격 차단 예외", marked.getMethodAnnotation(DisableBruteForceBlock.class).description());
		assertNull(plain.getMethodAnnotation(DisableBruteForceBlock.class));
	}

	@EnableLocaleMessage(messageSourceBasenames = "classpath:message/message-exception", useLocaleChangeInterceptor = false)
	@Import(Adapters.class)
	@Configuration
	static class NoInterceptorConfig {
	}

	@Test
	void localeChangeInterceptorIsNullWhenTurnedOff() {
		try (AnnotationConfigApplicationContext off = new AnnotationConfigApplicationContext(NoInterceptorConfig.class)) {
			// getIfAvailable returns null when no bean exists, where getBean would throw.
			assertNull(off.getBeanProvider(LocaleChangeInterceptor.class).getIfAvailable());
		}
	}
}
