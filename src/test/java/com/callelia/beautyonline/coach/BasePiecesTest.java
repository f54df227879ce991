/*
 * Drives the base classes through small subclasses: a host activity with a container and a
 * fragment switch, a fragment that counts how often its view is created, and a holder that renders
 * "position:item". The tests cover recycler binding and out-of-range lookups, hiding and reusing
 * fragments and removing them on destroy, and OkHttpUtil's callback on a reply with an empty body.
 */
package com.callelia.beautyonline.coach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.callelia.beautyonline.coach.base.BaseActivity;
import com.callelia.beautyonline.coach.base.BaseFragment;
import com.callelia.beautyonline.coach.base.BaseRecyclerViewAdapter;
import com.callelia.beautyonline.coach.base.BaseRecyclerViewHolder;
import com.callelia.beautyonline.coach.network.OkHttpUtil;
import com.callelia.beautyonline.coach.network.ResultVO;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.net.InetSocketAddress;
import java.util.Arrays;

/** The base pieces driven as a screen of the app would use them. */
public class BasePiecesTest extends AppTestBase {

    /** A screen whose layout holds R.id.container, and which switches fragments through the base. */
    public static class HostActivity extends BaseActivity {
        @Override
        public void createActivity(Bundle savedInstanceState) {
            FrameLayout container = new FrameLayout(this);
            container.setId(R.id.container);
            setContentView(container);
        }

        @Override
        public void initData() {
        }

        void show(Fragment fragment, int index) {
            replaceFragment(fragment, index, false);
            // Idling runs any pending fragment transaction before the caller asserts.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static class PageFragment extends BaseFragment {
        int created;

        @Override
        public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The count lets a test prove that the view survives detach and attach.
            created++;
            return new TextView(getActivity());
        }

        @Override
        public void setListener() {
        }

        @Override
        public void initData() {
        }
    }

    static class RowHolder extends BaseRecyclerViewHolder<String> {
        RowHolder(View convertView) {
            super(convertView);
        }

        @Override
        public void initData() {
            ((TextView) convertView).setText(position + ":" + item);
        }
    }

    @Test
    public void recyclerAdapterBindsEachItemToTheManagersHolder() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        // The root of simple_list_item_1 is a TextView, which is why initData can cast
        // convertView.
        BaseRecyclerViewAdapter<String> adapter = new BaseRecyclerViewAdapter<>(
                Arrays.asList("a", "b"), android.R.layout.simple_list_item_1, RowHolder::new);
        list.setAdapter(adapter);
        host.setContentView(list);
        // Measuring and laying out by hand makes the list create and bind its rows without a real
        // window; 800 pixels is tall enough for both rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        assertEquals(2, list.getChildCount());
        assertTrue(list.getChildViewHolder(list.getChildAt(1)) instanceof RowHolder);
        assertEquals("0:a", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("1:b", ((TextView) list.getChildAt(1)).getText().toString());
        // Indexes on either side of the two items give null rather than an exception.
        assertNull(adapter.getItem(-1));
        assertNull(adapter.getItem(2));
    }

    @Test
    public void replaceFragmentHidesAndShowsAndFragmentsDetachOnDestroy() {
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        HostActivity host = controller.get();
        PageFragment first = new PageFragment();
        PageFragment second = new PageFragment();

        host.show(first, 0);
        host.show(second, 1);
        assertTrue(first.isHidden());
        // Fragments are tagged with their index as text, so index 1 is found under "1".
        assertSame(second, host.getSupportFragmentManager().findFragmentByTag("1"));
        assertSame(host.findViewById(R.id.container), second.getView().getParent());

        host.show(first, 0);
        assertFalse(first.isHidden());
        assertTrue(second.isHidden());
        // Switching back reuses the first fragment, so the manager still holds exactly two.
        assertEquals(2, host.getSupportFragmentManager().getFragments().size());
        View view = first.getView();
        host.getSupportFragmentManager().beginTransaction().detach(first).attach(first).commit();
        shadowOf(Looper.getMainLooper()).idle();
        // A count still at 1 and the same view object show that the first view was kept across
        // detach and attach rather than rebuilt.
        assertEquals(1, first.created);
        assertSame(view, first.getView());

        controller.pause().stop().destroy();
        assertFalse(first.isAdded());
        assertFalse(second.isAdded());
    }

    @Test
    public void callbackRequestReportsAnUnreadableReplyAsANetworkError() throws Exception {
        // Port 0 lets the system pick a free port; the handler answers 200 with length -1, which
        // means no body at all.
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        empty.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        empty.start();
        // A one-slot array lets the lambda hand the result out for waitFor to poll.
        ResultVO[] reply = new ResultVO[1];
        OkHttpUtil.sendRequest(OkHttpUtil.GET, 3, "http://127.0.0.1:" + empty.getAddress().getPort() + "/",
                null, (result, actionId) -> reply[0] = result);
        waitFor(() -> reply[0] != null);
        empty.stop(0);
        assertFalse(reply[0].isSuccess());
        assertEquals("网络异常", reply[0].getMsg());
    }
}
