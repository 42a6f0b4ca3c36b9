package app.helpers;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import com.seldavik.zed.TestSupport;
import com.seldavik.zed.data.models.SplitModel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplitAmountWatcherTest {

    @After
    public void tearDown() {
        TestSupport.tearDown();
    }

    @Test
    public void typedAmountGoesToTheSplitAtIndexAndEmptyTextKeepsIt() {
        List<SplitModel> splits = new ArrayList<>(Arrays.asList(new SplitModel(), new SplitModel()));
        SplitAmountWatcher watcher = new SplitAmountWatcher(splits);
        watcher.index = 1;
        EditText input = new EditText(RuntimeEnvironment.getApplication());
        input.addTextChangedListener(watcher);

        input.setText("12.5");
        assertEquals(12.5f, splits.get(1).getAmount(), 0f);
        assertEquals(0f, splits.get(0).getAmount(), 0f);

        input.setText("");
        assertEquals(12.5f, splits.get(1).getAmount(), 0f);
    }

    @Test
    public void aLoneDecimalPointOrMinusKeepsTheAmount() {
        List<SplitModel> splits = new ArrayList<>(Arrays.asList(new SplitModel()));
        EditText input = new EditText(RuntimeEnvironment.getApplication());
        input.addTextChangedListener(new SplitAmountWatcher(splits));

        input.setText("4");
        input.setText(".");
        input.setText("-");
        assertEquals(4f, splits.get(0).getAmount(), 0f);
        input.getText().append("5");
        assertEquals(-5f, splits.get(0).getAmount(), 0f);
    }
}
