/*
 * Groups UploadFile entries under one storage path and keeps each entry's path in step with it.
 * Setting the path collapses double slashes and pushes the result to every current entry. Setting
 * the list, or adding an entry, applies a path that is already known. checkSave requires both a
 * path and a list, then hands validation to each entry.
 */
package kr.zenrevio.parking.core.data;

import java.util.ArrayList;
import java.util.List;

import kr.zenrevio.parking.core.exception.CoreException;

public class UploadFiles {
    private String path;
    private List<UploadFile> uploadFiles = new ArrayList<>();

    public UploadFiles() {
    }

    public UploadFiles(String path, List<UploadFile> uploadFiles) {
        this.setPath(path);
        this.setUploadFiles(uploadFiles);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        // The pattern has no special regex characters, so each pair of slashes becomes one in a
        // single left-to-right pass: a//b///c becomes a/b//c. A null path throws
        // NullPointerException here.
        this.path = path.replaceAll("//", "/");
        if (uploadFiles != null && uploadFiles.size() > 0) {
            this.setUploadFilesPath();
        }
    }

    public List<UploadFile> getUploadFiles() {
        return uploadFiles;
    }

    /**
     * The given list itself is stored, so addUploadFile later appends to the caller's list. A null
     * list makes addUploadFile throw.
     */
    public void setUploadFiles(List<UploadFile> uploadFiles) {
        this.uploadFiles = uploadFiles;
        if (path != null) {
            this.setUploadFilesPath();
        }
    }

    public void addUploadFile(UploadFile uploadFile) {
        if (path != null) {
            uploadFile.setPath(path);
        }
        this.uploadFiles.add(uploadFile);
    }

    /**
     * An empty list passes because the loop runs zero times. If an entry's check throws, later
     * entries are not checked.
     */
    public void checkSave() {
        if (path == null) {
            throw new CoreException("저장 경로가 지정되지 않았습니다.");
        } else if (uploadFiles == null) {
            throw new CoreException("저장할 파일이 없습니다.");
        }

        for (UploadFile uploadFile : uploadFiles) {
            uploadFile.checkSave();
        }
    }

    private void setUploadFilesPath() {
        if (uploadFiles != null) {
            for (UploadFile uploadFile : uploadFiles) {
                uploadFile.setPath(this.path);
            }
        }
    }
}
