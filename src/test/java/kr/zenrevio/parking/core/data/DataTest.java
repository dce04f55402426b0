/*
 * Checks three things: ListResult keeps the paging total whichever of setTotalCount and addPaging
 * comes first; UploadFiles collapses a doubled slash in its path and hands the path to every file;
 * and the save checks throw the expected exceptions.
 */
package kr.zenrevio.parking.core.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;

import kr.zenrevio.parking.core.exception.CoreException;
import kr.zenrevio.parking.core.exception.upload.EmptyMultipartFileException;
import kr.zenrevio.parking.core.exception.upload.EmptyUploadPathException;
import kr.zenrevio.parking.core.exception.upload.NullUploadPathException;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

class DataTest {

    /**
     * Builds an UploadFile over a mock multipart file; an empty content string gives a zero-byte
     * file.
     */
    private static UploadFile file(String content) {
        return new UploadFile(new MockMultipartFile("file", "a.jpg", "image/jpeg", content.getBytes()));
    }

    @Test
    void totalCountSurvivesEitherOrder() {
        ListResult<String> countFirst = new ListResult<>();
        countFirst.setTotalCount(42);
        countFirst.addPaging(new Paging15(3));

        // addPaging returns the ListResult, which lets creation and paging happen in one
        // expression.
        ListResult<String> pagingFirst = new ListResult<String>().addPaging(new Paging15(3));
        pagingFirst.setTotalCount(42);

        for (ListResult<String> result : Arrays.asList(countFirst, pagingFirst)) {
            Paging paging = result.getPaging();
            assertEquals(Integer.valueOf(42), paging.getTotalCount());
            assertEquals(3, paging.getNowPage());
            assertEquals(15, paging.getPageSize());
            // Paging15(3) gives page 3, with 15 rows per page and 10 pages per block.
            assertEquals(10, paging.getBlockSize());
        }
    }

    @Test
    void uploadPathReachesEveryFileWhicheverComesFirst() {
        UploadFile before = file("a");
        UploadFile after = file("b");

        UploadFiles files = new UploadFiles();
        files.addUploadFile(before);
        // The path is set between the two adds, so both the earlier and the later file must
        // receive it with // collapsed to /.
        files.setPath("/data//img");
        files.addUploadFile(after);
        assertEquals("/data/img", before.getPath());
        assertEquals("/data/img", after.getPath());

        UploadFile listed = file("c");
        // Here the path and list come through the constructor, and the normalized path is on the
        // file once checkSave returns.
        new UploadFiles("/up//load", new ArrayList<>(Arrays.asList(listed))).checkSave();
        assertEquals("/up/load", listed.getPath());
    }

    @Test
    void checkSaveRefusesMissingPathListOrFile() {
        assertEquals("저장 경로가 지정되지 않았습니다.",
                assertThrows(CoreException.class, () -> new UploadFiles().checkSave()).getMessage());
        UploadFiles noList = new UploadFiles();
        noList.setPath("/data");
        // A path is set but the list is null, so the failure must be about the missing files.
        noList.setUploadFiles(null);
        assertEquals("저장할 파일이 없습니다.", assertThrows(CoreException.class, noList::checkSave).getMessage());

        // An UploadFile with no path fails in its own checkSave before the file is looked at.
        assertThrows(NullUploadPathException.class, () -> file("a").checkSave());
        assertThrows(EmptyUploadPathException.class,
                () -> new UploadFiles("", new ArrayList<>(Arrays.asList(file("a")))).checkSave());
        assertThrows(EmptyMultipartFileException.class,
                () -> new UploadFiles("/data", new ArrayList<>(Arrays.asList(file("")))).checkSave());
    }
}
