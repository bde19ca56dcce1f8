/*
 * A callback that receives one Sub object through setSub.
 */
package subtitle;

import com.tornerix.android.tv.bean.Sub;

public interface SubReceiver {
    void setSub(Sub sub);
}
