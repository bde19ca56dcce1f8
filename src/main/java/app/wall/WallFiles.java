/*
 * Maps an index to the file "wall/wall_<index>" in the app's files folder.
 */
package app.wall;

import com.tornerix.android.tv.App;

import java.io.File;

public class WallFiles {
    public static File getFile(int index) {
        return new File(App.instance.getFilesDir(), "wall/wall_" + index);
    }
}
