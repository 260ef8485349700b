package com.zenlador.android.findjob.view.widgets.banner;

import android.os.Parcelable;
import android.support.v4.view.x;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps another adapter and repeats its pages without end by reducing each position modulo the
 * wrapped count.
 */
public class InfinitePagerAdapter extends x {

    private x wrapped;

    public InfinitePagerAdapter(x wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public int b() {
        // Reports the largest int so the pager never runs out of positions in practice.
        return Integer.MAX_VALUE;
    }

    public int getRealCount() {
        return wrapped.b();
    }

    @Override
    public Object a(ViewGroup container, int position) {
        // Example: with 5 real pages, position 300007 gives 2. A wrapped count of 0 throws
        // ArithmeticException here.
        int virtualPosition = position % getRealCount();
        return wrapped.a(container, virtualPosition);
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        int virtualPosition = position % getRealCount();
        wrapped.a(container, virtualPosition, object);
    }

    @Override
    public void b(ViewGroup container) {
        wrapped.b(container);
    }

    @Override
    public boolean a(View view, Object object) {
        return wrapped.a(view, object);
    }

    @Override
    public void a(Parcelable state, ClassLoader loader) {
        wrapped.a(state, loader);
    }

    @Override
    public Parcelable a() {
        return wrapped.a();
    }

    @Override
    public void a(ViewGroup container) {
        wrapped.a(container);
    }

}
