/*
 * Pairs one uploaded MultipartFile with the directory it will be saved to. The file is fixed at
 * construction, the path is set later, and checkSave must pass before saving.
 */
package kr.zenrevio.parking.core.data;

import kr.zenrevio.parking.core.exception.upload.EmptyMultipartFileException;
import kr.zenrevio.parking.core.exception.upload.EmptyUploadPathException;
import kr.zenrevio.parking.core.exception.upload.NullUploadPathException;

import org.springframework.web.multipart.MultipartFile;

/**
 * 
 * 패키지 : kr.zenrevio.parking.core.data
 * 이름 : UploadFile
 * 
 * 설명 : 업로드된 파일 하나와 저장 경로를 담는다.
 * 
 */
public class UploadFile {
    private final MultipartFile file;
    private String path;

    public UploadFile(MultipartFile file) {
        this.file = file;
    }

    public MultipartFile getFile() {
        return file;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * 
     * 설명 : 저장 전에 경로와 파일을 확인한다.
     * 
     */
    public void checkSave() {
        // The path is checked first, so a file with no path throws NullUploadPathException even
        // when the file itself is empty; an empty string gets its own exception, apart from null.
        if (path == null) {
            throw new NullUploadPathException();
        } else if (path.isEmpty()) {
            throw new EmptyUploadPathException();
        } else if (file == null || file.isEmpty()) {
            throw new EmptyMultipartFileException();
        }
    }
}
