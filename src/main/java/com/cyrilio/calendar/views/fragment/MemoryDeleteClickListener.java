package com.cyrilio.calendar.views.fragment;

import android.view.View;

import com.cyrilio.calendar.database.CalendarMemory;

final class MemoryDeleteClickListener implements View.OnClickListener {

    final SubMemorialDayFragment$createMemoryAdapter$1 adapter;
    final CalendarMemory memorial;


    MemoryDeleteClickListener(SubMemorialDayFragment$createMemoryAdapter$1 subMemorialDayFragment$createMemoryAdapter$1, CalendarMemory calendarMemory) {
        super();
        this.adapter = subMemorialDayFragment$createMemoryAdapter$1;
        this.memorial = calendarMemory;
    }


    /**
     * The emitter deletes the row and emits its event id when one is linked. The consumer then
     * removes that calendar event. Failures are only logged.
     */
    @Override
    public final void onClick(View view) {
        a.a.ab.a((a.a.ae) new MemoryDeleteEmitter(this)).b(a.a.i.a_2.b())
                .a(a.a.a.b.a_2.a()).a((a.a.d.f) new MemoryDeleteConsumer(this), (a.a.d.f) MemoryDeleteErrorConsumer.INSTANCE);
    }
}
