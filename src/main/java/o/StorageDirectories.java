/*
 * Exposes the set of directories the app works with, each as a File.
 */
package o;

import java.io.File;

public interface StorageDirectories {
  public File getDataDir();

  public File getStorageDir();

  public File getTempDir();

  public File getCodeCacheDir();

  public File getModelDir();

  public File getRootDir();
}
