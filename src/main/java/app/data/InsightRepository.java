/*
 * Declares a repository with a suspending load of insights and an observable LiveData holding the
 * loaded list.
 */
package app.data;

import androidx.lifecycle.LiveData;

import com.seldavik.zed.data.models.Insight;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface InsightRepository {
  public abstract Object loadInsights(Continuation<? super Unit> continuation);

  public abstract LiveData<List<Insight>> getInsightsLiveData();
}
