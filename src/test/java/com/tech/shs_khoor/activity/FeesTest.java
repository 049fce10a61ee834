/*
 * Tests the fees screens against AppTest's server data: the due tab of FeesActivity with its month
 * spinner and running sums, its paid tab of receipts, DueFeesDetailActivity for a tapped month,
 * checkout through PaidCheckout, and the receipt in PaymentRecievedActivity. openFees logs in,
 * launches the activity and waits until the spinner is filled and no progress dialog shows. choose
 * then selects a month and waits until the due list holds every month up to it. Real spinner
 * selection is switched on before each test and cleared after it. Amounts are compared as the
 * shown strings.
 */
package com.tech.shs_khoor.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.razorpay.PaidCheckout;
import com.tech.shs_khoor.AppTest;
import com.tech.shs_khoor.R;
import com.tech.shs_khoor.adapter.DueFeesChildAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * J15 fees due, J16 fees paid, J17 due month detail, J18 pay fees, J19 receipt. Child 101 (class 5,
 * receipts for April to November, previous due 300) owes December 1600, January 1600, February 1900
 * (with the exam fee 300) and March 1600.
 */
@Config(qualifiers = "w480dp-h2000dp")
public class FeesTest extends AppTest {

    /** billing.key_secret in school.json: the secret getApikey hands the app. */
    private static final String KEY_SECRET = "standin_secret_0001";

    /**
     * A device's spinner reports its selection when it lays out; Robolectric's default stand-in
     * calls the listener at once instead.
     */
    @Before
    public void realSpinnerSelection() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void defaultSpinnerSelection() {
        // Clearing the property keeps it from leaking into other test classes run in the same JVM.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void dueMonthsListedAndChosenMonthSumsEarlierMonthsPlusPreviousDue() {
        FeesActivity activity = openFees();
        Spinner spinner = activity.findViewById(R.id.spinnerMonth);
        List<String> months = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            months.add(spinner.getItemAtPosition(i).toString());
        }
        // Only unpaid months are offered, in school-year order starting from December.
        assertEquals(Arrays.asList("December", "January", "February", "March"), months);

        choose(activity, "February");
        // February sums December 1600 + January 1600 + February 1900 = 5100, and the previous due
        // of 300 makes a total of 5400.
        assertEquals(Arrays.asList("5100", "300", "5400"), amounts(activity));
        RecyclerView list = activity.findViewById(R.id.recyclerviewDuefees);
        // Choosing the third month lists three months, one row each.
        assertEquals(3, list.getAdapter().getItemCount());
        // Each fee shows its name, an empty text and its amount.
        assertEquals(Arrays.asList("December", "Tuition Fee", "", "1200", "Transport Fee", "", "400"), rowTexts(list, 0));
        // A fee row holder rebound to another fee shows only that one, and to December's empty exam fee nothing.
        RecyclerView fees = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_child);
        DueFeesChildAdapter child = (DueFeesChildAdapter) fees.getAdapter();
        // A fresh holder is made straight from the child adapter and bound first to fee 0, then to
        // fee 1, to prove that rebinding replaces the shown fee rather than adding to it.
        RecyclerView.ViewHolder holder = child.onCreateViewHolder(fees, 0);
        child.onBindViewHolder(holder, 0);
        child.onBindViewHolder(holder, 1);
        assertEquals(Arrays.asList("Transport Fee", "", "400"), texts(holder.itemView));
        child.onBindViewHolder(holder, 2);
        // December has no exam fee, so binding position 2 leaves the holder showing no text at
        // all.
        assertEquals(Arrays.asList(), texts(holder.itemView));
        assertEquals(Arrays.asList("February", "Tuition Fee", "", "1200", "Transport Fee", "", "400", "Exam Fee", "", "300"),
                rowTexts(list, 2));

        choose(activity, "March");
        // March adds 1600 to give 6700, plus 300 for 7000.
        assertEquals(Arrays.asList("6700", "300", "7000"), amounts(activity));
        choose(activity, "December"); // a new choice starts its sum afresh
        // December alone is 1600 + 300 = 1900, not added onto March's sum, and the list shrinks to
        // one month.
        assertEquals(Arrays.asList("1600", "300", "1900"), amounts(activity));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void paidTabListsReceiptsAndOpensTheTappedOne() {
        FeesActivity activity = openFees();
        activity.findViewById(R.id.tvPaidFees).performClick();
        RecyclerView list = activity.findViewById(R.id.recyclerviewFees);
        // The three receipts cover April to June, July to September and October to November; all
        // three must be laid out.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 3);
        assertEquals(View.GONE, activity.findViewById(R.id.layoutDueFees).getVisibility());
        assertEquals(Arrays.asList("SHS/26/0001", "April - June", "Paid", "2026-04-06", "0Rs", "4800Rs", "0Rs", "0", "View Payment"),
                rowTexts(list, 0));
        assertEquals("July - September", rowTexts(list, 1).get(1));
        assertEquals("3200Rs", rowTexts(list, 2).get(5));

        // Tapping "View Payment" on row 1 must pass receipt id "2" as the "id" extra.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvViewPayment).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentRecievedActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("id"));
    }

    @Test
    public void tappedDueMonthOpensItsDetailWithPayOnTheFirstMonthOnly() {
        FeesActivity activity = openFees();
        choose(activity, "February");
        RecyclerView list = activity.findViewById(R.id.recyclerviewDuefees);

        // Row 2 is February, which is not the first due month.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DueFeesDetailActivity.class.getName(), next.getComponent().getClassName());
        // The captured intent is reused so the detail activity gets the same extras the list sent.
        DueFeesDetailActivity detail = launch(DueFeesDetailActivity.class, next);
        // February's total is 1900, and its appearance marks the detail as loaded.
        waitForText(detail, "1900");
        assertEquals("February", ((TextView) detail.findViewById(R.id.tvMonthName)).getText().toString());
        assertEquals(Arrays.asList("Tuition Fee", "1200", "Transport Fee", "400", "Exam Fee", "300"),
                texts(detail.findViewById(R.id.layoutMainView)));
        // The pay button stays hidden on any month but the first due one.
        assertEquals(View.GONE, detail.findViewById(R.id.btnPayment).getVisibility());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        next = shadowOf(activity).getNextStartedActivity();
        // Pay tapped before the month's fees have arrived: no crash
        Robolectric.buildActivity(DueFeesDetailActivity.class, next).create().get().findViewById(R.id.btnPayment).performClick();
        detail = launch(DueFeesDetailActivity.class, next);
        waitForText(detail, "1600");
        // December's missing exam fee shows as 0 in the detail, although the due list shows
        // nothing for it.
        assertEquals(Arrays.asList("Tuition Fee", "1200", "Transport Fee", "400", "Exam Fee", "0"),
                texts(detail.findViewById(R.id.layoutMainView)));
        // The first due month, December, shows the pay button.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnPayment).getVisibility());
    }

    @Test
    public void unpaidOrWronglySignedCheckoutFailsAndRecordsNothing() {
        // Pay tapped before the total has arrived: no crash
        Robolectric.buildActivity(FeesActivity.class).create().get().findViewById(R.id.tvPay).performClick();
        // A tap with no total gives a generic toast instead of starting checkout.
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        // The bare activity's requests are drained and the toasts reset, so later counts start
        // from zero.
        finishRequests();
        ShadowToast.reset();
        FeesActivity activity = openFees();
        choose(activity, "February");
        // An instance of the inner task is built from the activity, and doInBackground is called
        // directly on the test thread to read the order fields.
        FeesActivity.RazerPayement order = activity.new RazerPayement();
        assertEquals("540000", order.doInBackground().get("amount")); // total 5400 x 100

        // With no paid answer queued, the checkout does not report payment and the failure toast
        // shows.
        activity.findViewById(R.id.tvPay).performClick();
        waitForToast(" Transaction failed");

        ShadowToast.reset();
        settle();
        // A paid answer signed with a secret other than the school's must also fail.
        PaidCheckout.answerPaidOnce("not_the_school_secret");
        activity.findViewById(R.id.tvPay).performClick();
        waitForToast(" Transaction failed");
        assertEquals(1, ShadowToast.shownToastCount()); // no "payment is successful", no collectFees

        activity.findViewById(R.id.tvPaidFees).performClick();
        RecyclerView paid = activity.findViewById(R.id.recyclerviewFees);
        // The test waits for the paid list and for every dialog to close. It still holds three
        // receipts, so nothing was recorded.
        waitFor(() -> paid.getAdapter() != null && requestsDone());
        assertEquals(3, paid.getAdapter().getItemCount());
    }

    @Test
    public void paidCheckoutRecordsMonthsAndDueReloadReadsFreshTotals() {
        FeesActivity activity = openFees();
        choose(activity, "January");
        // A paid answer with the school's key secret lets the signature check pass once.
        PaidCheckout.answerPaidOnce(KEY_SECRET);
        activity.findViewById(R.id.tvPay).performClick();
        waitForToast("Fees paid successfully");

        RecyclerView paid = activity.findViewById(R.id.recyclerviewFees);
        // A fourth receipt appears, and all four rows are laid out.
        waitFor(() -> paid.getAdapter() != null && paid.getAdapter().getItemCount() == 4 && paid.getChildCount() == 4);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutFees).getVisibility());
        // December and January (3200) plus the previous due 300
        assertEquals(Arrays.asList("SHS/26/0008", "December - January", "Paid"), rowTexts(paid, 3).subList(0, 3));
        // 1600 + 1600 + 300 = 3500, shown with the "Rs" suffix.
        assertEquals("3500Rs", rowTexts(paid, 3).get(5));

        // Back on the due tab only February and March are left, and the previous due is cleared.
        settle();
        // Returning to the due tab reloads the months and totals from the server.
        activity.findViewById(R.id.tvdueFees).performClick();
        Spinner spinner = activity.findViewById(R.id.spinnerMonth);
        // Only February and March remain, and the test waits until their loading dialogs have
        // closed.
        waitFor(() -> spinner.getCount() == 2 && requestsDone());
        choose(activity, "February");
        // February alone is 1900, with no previous due left.
        assertEquals(Arrays.asList("1900", "0", "1900"), amounts(activity));
        choose(activity, "March");
        // February and March together are 1900 + 1600 = 3500.
        assertEquals(Arrays.asList("3500", "0", "3500"), amounts(activity));
    }

    @Test
    public void receiptShowsItsFieldsAndSchoolAsReceiver() {
        loggedIn();
        // The receipt id is passed as the "id" string extra, as the paid list passes it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentRecievedActivity.class).putExtra("id", "2");
        PaymentRecievedActivity activity = launch(PaymentRecievedActivity.class, intent);
        waitForText(activity, "SHS/26/0004");
        // Ten fields are read in display order.
        int[] ids = {R.id.tvDate, R.id.tvAmountRecieveFrom, R.id.tvAmount, R.id.tvTotalAmountDue, R.id.tvAmountPaid,
                R.id.tvBalanceDue, R.id.tvMode, R.id.tvPhone, R.id.tvAmountRecievedBy, R.id.tvperposePayment};
        List<String> shown = new ArrayList<>();
        for (int id : ids) {
            shown.add(((TextView) activity.findViewById(id)).getText().toString());
        }
        // July to September: 1600 + 1600 + 1900, paid in full by cheque
        assertEquals(Arrays.asList("2026-07-08", "Rakesh Verma", "5100", "5100", "5100", "0", "Cheque", "9876500011",
                "Sunrise Higher Secondary School", "Fees for July to September"), shown);
        // Cheque mode also shows the cheque number view.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvChecqueNumber).getVisibility());

        intent.putExtra("id", "4"); // Diya's receipt, not child 101's
        launch(PaymentRecievedActivity.class, intent);
        // A receipt that belongs to another child is refused with a generic toast.
        waitForToast("Something went wrong");
    }

    private FeesActivity openFees() {
        loggedIn();
        FeesActivity activity = launch(FeesActivity.class);
        Spinner spinner = activity.findViewById(R.id.spinnerMonth);
        // The spinner's adapter and the closing of every progress dialog mark the due data as
        // fully loaded.
        waitFor(() -> spinner.getAdapter() != null && requestsDone());
        return activity;
    }

    /** Chooses the month in the spinner as a user would; waits for the list of the months up to it. */
    private static void choose(FeesActivity activity, String month) {
        Spinner spinner = activity.findViewById(R.id.spinnerMonth);
        RecyclerView list = activity.findViewById(R.id.recyclerviewDuefees);
        // Every entry is scanned and only the matching one is selected; an unknown month selects
        // nothing and does not wait.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (month.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
                // Due months add up cumulatively, so choosing index i lists i + 1 months. The wait
                // also requires that no layout is pending, so row holders exist.
                int count = i + 1;
                waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count && !list.isLayoutRequested());
            }
        }
    }

    /** Fees of the chosen months, previous due, total. */
    private static List<String> amounts(FeesActivity activity) {
        // Order: fees of the chosen months, previous due, total.
        return Arrays.asList(((TextView) activity.findViewById(R.id.tvfeesAmount)).getText().toString(),
                ((TextView) activity.findViewById(R.id.tvDueAmount)).getText().toString(),
                ((TextView) activity.findViewById(R.id.tvTotalAmount)).getText().toString());
    }

    private static List<String> rowTexts(RecyclerView list, int position) {
        return texts(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Every request's progress dialog has gone. */
    private static boolean requestsDone() {
        // True when no shown dialog is still showing, which includes the case where no dialog was
        // ever shown.
        return ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing);
    }
}
