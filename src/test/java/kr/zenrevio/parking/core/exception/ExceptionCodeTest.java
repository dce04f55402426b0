/*
 * Checks that the core exceptions carry their numeric code, message bundle key and message
 * arguments. It also checks that every key the shipped message-exception bundle must hold resolves
 * to non-empty text.
 */
package kr.zenrevio.parking.core.exception;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kr.zenrevio.parking.core.exception.database.DataSizeException;
import kr.zenrevio.parking.core.exception.database.DatabaseException;
import kr.zenrevio.parking.core.exception.session.RequiredAuthException;
import kr.zenrevio.parking.core.exception.session.RequiredLoginException;
import kr.zenrevio.parking.core.exception.upload.DenyExtensionException;
import kr.zenrevio.parking.core.exception.upload.DenyExtentionException;
import kr.zenrevio.parking.core.exception.upload.EmptyMultipartFileException;
import kr.zenrevio.parking.core.exception.upload.EmptyUploadPathException;
import kr.zenrevio.parking.core.exception.upload.MaxUploadSizeException;
import kr.zenrevio.parking.core.exception.upload.NotAllowExtensionException;
import kr.zenrevio.parking.core.exception.upload.NullUploadPathException;
import kr.zenrevio.parking.core.exception.upload.SaveFailException;

import org.junit.jupiter.api.Test;
import org.springframework.context.support.ReloadableResourceBundleMessageSource;

class ExceptionCodeTest {

    @Test
    void exceptionsKeepCodeKeyAndArguments() {
        // Extension exceptions take the rejected extension and the allowed list; the list is
        // stored as one argument, joined with a comma and a space.
        NotAllowExtensionException notAllow = new NotAllowExtensionException("exe", new String[] {"jpg", "png"});
        assertEquals(Integer.valueOf(5005), notAllow.getCode());
        assertEquals("message.exception.upload.NotAllowExtensionException", notAllow.getMessagePath());
        assertArrayEquals(new Object[] {"exe", "jpg, png"}, notAllow.getMessageObject());
        // No message text of its own: the displayed text comes from the bundle key and the
        // arguments.
        assertNull(notAllow.getMessage());

        assertArrayEquals(new Object[] {"bat", "exe, bat"}, new DenyExtensionException("bat", new String[] {"exe", "bat"}).getMessageObject());
        // The size limit is kept as a Long argument.
        assertArrayEquals(new Object[] {10485760L}, new MaxUploadSizeException(10485760L).getMessageObject());

        DatabaseException database = new DatabaseException("저장 실패", new IllegalStateException());
        assertEquals(Integer.valueOf(5999), database.getCode());
        // Given explicit text, DatabaseException keeps it as the message even though it also has a
        // code.
        assertEquals("저장 실패", database.getMessage());
        assertEquals(Integer.valueOf(7001), new RequiredLoginException("/login").getCode());
        assertEquals(Integer.valueOf(-1000), new CoreException("x").getCode());

        // The arguments are handed out as a copy.
        notAllow.getMessageObject()[0] = "changed";
        assertEquals("exe", notAllow.getMessageObject()[0]);
    }

    @Test
    void everyMessageKeyHasATextInTheShippedBundle() {
        // UTF-8 is set so the Korean texts in the properties file load intact.
        ReloadableResourceBundleMessageSource bundle = new ReloadableResourceBundleMessageSource();
        bundle.setBasename("classpath:message/message-exception");
        bundle.setDefaultEncoding("UTF-8");
        // Both DenyExtensionException and DenyExtentionException are listed, each built with
        // defaults or a bare / redirect.
        List<CoreException> all = Arrays.asList(new DataSizeException(), new DatabaseException(),
                new RequiredAuthException("/"), new RequiredLoginException("/"),
                new DenyExtensionException(), new DenyExtentionException(), new EmptyMultipartFileException(),
                new EmptyUploadPathException(), new MaxUploadSizeException(), new NotAllowExtensionException(),
                new NullUploadPathException(), new SaveFailException());
        for (CoreException ex : all) {
            // getMessage without a default throws NoSuchMessageException for an absent key, so a
            // missing key fails the test just as empty text does, and the assertion message names
            // the key.
            assertFalse(bundle.getMessage(ex.getMessagePath(), null, Locale.KOREAN).isEmpty(), ex.getMessagePath());
        }
    }
}
