/*
 * Loads every child of the database's insights node once and publishes the result through
 * insightsLiveData, which callers observe via getInsightsLiveData. loadInsights only registers a
 * single-value listener and returns at once, so the list arrives later in the callback. Each
 * delivery rebuilds the shared insights list from scratch. A missing node or a cancelled read
 * publishes an empty list instead.
 */
package app.data;

import androidx.lifecycle.LiveData;

import com.seldavik.zed.data.models.Insight;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import kotlin.coroutines.Continuation;
import z0.m_2;
import kotlin.collections.EmptyList;
import t6.e_2;

public final class InsightRepositoryImpl implements InsightRepository {

    public final m_2<List<Insight>> insightsLiveData;
    /**
     * Reused across loads and handed to insightsLiveData itself, so observers hold this same
     * instance.
     */
    public final List<Insight> insights;

    @Override
    public LiveData getInsightsLiveData() {
        return (LiveData) insightsLiveData;
    }

    public InsightRepositoryImpl(app.helpers.PrefsHelper session) {
        insightsLiveData = new m_2<List<Insight>>();
        insights = new ArrayList<>();
    }

    @Override
    public Object loadInsights(Continuation<? super Unit> continuation) {
        DatabaseReference reference = FirebaseDatabase.getInstance().getReference().child("insights");
        final ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                e_2.o(snapshot, "snapshot");
                // Cleared first so a repeated load replaces the list rather than appending to it;
                // for example, two loads of 3 children yield 3 items, not 6.
                insights.clear();
                if (snapshot.exists()) {
                    for (DataSnapshot insightsSnapshot : snapshot.getChildren()) {
                        // Children that map to null are skipped.
                        Insight insight = insightsSnapshot.getValue(Insight.class);
                        if (insight != null) {
                            insights.add(insight);
                        }
                    }
                    insightsLiveData.setValue(insights);
                } else {
                    insightsLiveData.setValue(EmptyList.INSTANCE);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                e_2.o(error, "error");
                insightsLiveData.setValue(EmptyList.INSTANCE);
            }
        };
        // Fires one callback and then detaches, so later database edits are not pushed.
        reference.addListenerForSingleValueEvent(listener);
        return Unit.INSTANCE;
    }
}
