/*
 * A plain immutable pair. DeleteTask matches entries by folderId to drop all of one folder's rows
 * at once.
 */
package folders;

/**
 * One data_folder row: the app with key appKey (package name followed by the user handle's
 * string form) sits in the folder with id folderId.
 */
public final class FolderEntry {

    public final String folderId;
    public final String appKey;

    public FolderEntry(String folderId, String appKey) {
        this.folderId = folderId;
        this.appKey = appKey;
    }
}
