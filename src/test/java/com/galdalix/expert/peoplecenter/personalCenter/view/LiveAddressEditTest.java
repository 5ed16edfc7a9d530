/*
 * Tests of the living-address screen, which builds an address level by level: district first, then
 * street, then committee. Each level's choice comes from dialogs confirmed with People.confirm.
 * Saving writes a residence object with codes and a detail address into the doctor's record on the
 * test server and finishes the screen. The tests cover the order rules between levels, a change of
 * district dropping the lower levels, a refused save leaving the record untouched, and locating
 * filling in the street. open and wheels are shared helpers: open starts the screen through the
 * router and lets it load, and wheels finds the visible picker wheels in a dialog.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view;

import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerviews.lib.WheelView;
import com.common.base.util.business.AreaLookup;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.R;
import com.galdalix.expert.host.Host;
import com.galdalix.expert.peoplecenter.People;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.router.RouterHelper;

/** The living address, picked down to the street and committee from the workbench. */
@RunWith(RobolectricTestRunner.class)
public class LiveAddressEditTest {

    @Test
    public void pickedStreetAndCommitteeAreKeptAndShownAgain() throws Exception {
        Host host = new Host();
        JsonObject doctor = People.signIn(host);
        People.openOkTab(host);
        People.tap(host, "现居地址");
        LiveAddressEditActivity edit = host.runUntilTop(LiveAddressEditActivity.class, 5000);
        assertNotNull(edit);
        host.runUntil(() -> false, 500);
        Host.tap(edit.findViewById(R.id.rl_street));
        // Confirming each dialog as it opens takes its default choice, which here is the first
        // street and then the first committee under area 110101.
        People.confirm(host);
        Host.tap(edit.findViewById(R.id.rl_village));
        People.confirm(host);
        ((TextView) edit.findViewById(R.id.detail_content)).setText(" 3号楼 ");
        People.tap(host, edit.getString(R.string.common_save));
        // A successful save finishes the screen, so isFinishing marks the end of the request.
        assertTrue(host.runUntil(edit::isFinishing, 5000));

        JsonObject home = doctor.getAsJsonObject("residence");
        // The codes nest: area 110101, street 110101001 and committee 110101001001 each extend the
        // level above.
        assertEquals("110101", home.get("areaCode").getAsString());
        assertEquals("110101001", home.get("streetCode").getAsString());
        assertEquals("110101001001", home.get("committeeCode").getAsString());
        assertEquals("3号楼", home.get("detailAddress").getAsString());
        People.tap(host, "现居地址");
        LiveAddressEditActivity again = host.runUntilTop(LiveAddressEditActivity.class, 5000);
        // Reopening must turn the saved codes back into names, which the screen loads after it
        // opens, hence the wait.
        assertTrue(host.runUntil(() -> host.texts().contains("多福巷社区"), 5000));
        assertEquals("东华门街道", ((TextView) again.findViewById(R.id.street_content)).getText().toString());
        assertEquals("多福巷社区", ((TextView) again.findViewById(R.id.village_content)).getText().toString());
    }

    @Test
    public void streetAndCommitteeWaitForTheLevelAbove() throws Exception {
        Host host = new Host();
        JsonObject doctor = People.signIn(host);
        // With no residence there is no district, so save is disabled and the lower levels refuse
        // with their own hints.
        doctor.remove("residence");
        LiveAddressEditActivity edit = open(host);
        assertFalse("nothing to save without a district", People.withText(edit.getWindow().getDecorView(), edit.getString(R.string.common_save)).isEnabled());
        Host.tap(edit.findViewById(R.id.rl_street));
        // Tapping the street with no district shows the district hint.
        assertEquals(edit.getString(R.string.case_address_hint), ShadowToast.getTextOfLatestToast());
        Host.tap(edit.findViewById(R.id.rl_village));
        // Tapping the committee with no street shows the street hint.
        assertEquals(edit.getString(R.string.select_street_live_hint), ShadowToast.getTextOfLatestToast());

        // A district the server has no streets for: the street tap yields the empty-street hint
        // once the lookup returns. edit is used here only to read the hint string.
        doctor.add("residence", JsonParser.parseString("{provinceCode: '110000', cityCode: '110100', areaCode: '110102'}"));
        Host.tap(open(host).findViewById(R.id.rl_street));
        String empty = edit.getString(R.string.street_live_empty_hint);
        assertTrue(host.runUntil(() -> empty.equals(ShadowToast.getTextOfLatestToast()), 3000));
        assertEquals(empty, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anotherDistrictDropsTheStreetAndIsKeptWithoutOne() throws Exception {
        Host host = new Host();
        JsonObject doctor = People.signIn(host);
        doctor.add("residence", JsonParser.parseString("{provinceCode: '110000', cityCode: '110100', areaCode: '110101', streetCode: '110101001', committeeCode: '110101001001'}"));
        // The location dialog's wheels are filled from AreaLookup, so the cities must be loaded
        // before the screen opens.
        assertTrue(host.runUntil(() -> !ListUtils.isEmpty(AreaLookup.getCities()), 5000));
        LiveAddressEditActivity edit = open(host);
        assertTrue(host.runUntil(() -> host.texts().contains("东华门街道"), 3000));
        Host.tap(edit.findViewById(R.id.rl_location));
        assertTrue(host.runUntil(() -> Host.dialog() != null, 3000));
        // The third visible wheel is moved to item 1; after saving, that choice becomes areaCode
        // 110102.
        wheels(Host.dialog().getWindow().getDecorView(), new ArrayList<>()).get(2).setCurrentItem(1);
        People.confirm(host);
        // Changing the district clears the street already shown.
        assertEquals("", ((TextView) edit.findViewById(R.id.street_content)).getText().toString());
        People.tap(host, edit.getString(R.string.common_save));
        assertTrue(host.runUntil(edit::isFinishing, 5000));

        JsonObject home = doctor.getAsJsonObject("residence");
        assertEquals("110102", home.get("areaCode").getAsString());
        // The saved residence has the new district and no street or committee key at all, not
        // empty ones.
        assertFalse(home.has("streetCode") || home.has("committeeCode"));
    }

    @Test
    public void refusedAddressKeepsTheScreenAndTheOldAddress() throws Exception {
        Host host = new Host();
        JsonObject doctor = People.signIn(host);
        LiveAddressEditActivity edit = open(host);
        Host.tap(edit.findViewById(R.id.rl_street));
        People.confirm(host);
        // the street is gone from the server's places before the address is saved
        host.server.store.getAsJsonArray("areas").remove(4);
        // Because that place no longer exists, the server refuses the save with "地址不存在".
        People.tap(host, edit.getString(R.string.common_save));
        host.runUntil(() -> false, 1000);

        assertEquals("地址不存在", ShadowToast.getTextOfLatestToast());
        // On refusal the screen stays open and the record keeps its old address, without the newly
        // picked street.
        assertFalse(edit.isFinishing());
        assertFalse(doctor.getAsJsonObject("residence").has("streetCode"));
    }

    @Test
    public void locatingFillsInTheNearestStreet() throws Exception {
        Host host = new Host();
        JsonObject doctor = People.signIn(host);
        doctor.remove("residence");
        // The location permissions, together with RECORD_AUDIO, are granted so the locate button
        // does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.925);
        here.setLongitude(116.398);
        // GPS is enabled with a last known fix at 39.925, 116.398. The expected nearest street
        // there is "景山街道", saved as streetCode 110101002.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        LiveAddressEditActivity edit = open(host);
        Host.tap(edit.findViewById(R.id.tv_to_location));
        TextView street = edit.findViewById(R.id.street_content);
        // Locating fills the street later, so the test waits for any text in it.
        assertTrue(host.runUntil(() -> street.getText().length() > 0, 5000));
        assertEquals("景山街道", street.getText().toString());
        People.tap(host, edit.getString(R.string.common_save));
        assertTrue(host.runUntil(edit::isFinishing, 5000));

        assertEquals("110101002", doctor.getAsJsonObject("residence").get("streetCode").getAsString());
    }

    /**
     * Opens the screen through the "user/locationEdit" route and runs the looper 500 ms so its
     * initial loads finish before the test taps.
     */
    private static LiveAddressEditActivity open(Host host) {
        Intent intent = RouterHelper.resolve(RuntimeEnvironment.getApplication(), "user/locationEdit");
        LiveAddressEditActivity edit = (LiveAddressEditActivity) host.start(intent);
        host.runUntil(() -> false, 500);
        return edit;
    }

    /**
     * Walks the view tree depth first in child order and adds each WheelView that isShown, so
     * wheels come back in layout order and hidden ones are left out. Every ViewGroup is searched,
     * including hidden ones, but isShown also checks a wheel's ancestors.
     */
    private static List<WheelView> wheels(View v, List<WheelView> out) {
        if (v instanceof WheelView && v.isShown()) {
            out.add((WheelView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                wheels(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }
}
