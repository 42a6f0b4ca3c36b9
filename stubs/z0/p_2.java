// Stand-in for androidx.lifecycle.ViewModel under its shrunk name z0.p_2 (lifecycle 2.3.1).
package z0;

import androidx.lifecycle.ViewModel;

public abstract class p_2 extends ViewModel {
}
