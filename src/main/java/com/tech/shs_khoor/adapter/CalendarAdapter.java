/*
 * Renders a month attendance grid in a RecyclerView. Each bind first resets the recycled cell and
 * then either labels a header cell or fills a day cell. For a day cell it derives the day number
 * from numDay, bolds it when it equals highlightDay, and colours it with the circle matching the
 * attendance text stored at the same position. Cells between the headers and day 1 stay blank, and
 * the attendance list alone decides how many cells exist.
 */
package com.tech.shs_khoor.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.shs_khoor.R;
import com.tech.shs_khoor.model.CalendarModel;

import java.util.ArrayList;

/**
 * Calendar grid. Positions 0–6 are weekday headers and later positions are day cells.
 * attendanceList holds one attendance entry per grid position, read at the same index.
 */
public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.MyViewHolder> {

    /**
     * Indexed by grid position, with header and blank cells included. Only positions from day 1's
     * position onward have their attendance type read.
     */
    private ArrayList<CalendarModel> attendanceList;

    /**
     * Used only to resolve colour resources.
     */
    Context mContext;
    /**
     * numDay is a numeric string giving the 1-based grid position of day 1. highlightDay is the day
     * number to emphasise, compared as text.
     */
    String numDay, highlightDay;


    /**
     * Stores the list by reference. numDay and highlightDay are kept as text and are parsed or
     * compared on each bind.
     */
    public CalendarAdapter(Context mContext, ArrayList<CalendarModel> attendanceList, String numDay,String highlightDay) {
        this.mContext = mContext;
        this.attendanceList = attendanceList;
        this.numDay = numDay;
        this.highlightDay = highlightDay;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Header and day cells share the row_calendar layout, and visibility decides which part
        // shows.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_calendar, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Header cells swap the day row for the single label view. The day-number styling further
        // down only touches tvNumber.
        if (position < 7) {
            holder.trFirstLayout.setVisibility(View.GONE);
            holder.tvMonOther.setVisibility(View.VISIBLE);

            if (position == 0) {
                holder.tvMonOther.setText("Sun");

            } else if (position == 1) {
                holder.tvMonOther.setText("Mon");
            } else if (position == 2) {
                holder.tvMonOther.setText("Tue");

            } else if (position == 3) {
                holder.tvMonOther.setText("Wed");

            } else if (position == 4) {
                holder.tvMonOther.setText("Thu");

            } else if (position == 5) {
                holder.tvMonOther.setText("Fri");

            } else if (position == 6) {
                holder.tvMonOther.setText("Sat");

            }

        } else {
            // Both visibilities, and the day cell's text, circle, colour and typeface, are reset on
            // every bind because a recycled holder may last have shown a header or another day.
            holder.trFirstLayout.setVisibility(View.VISIBLE);
            holder.tvMonOther.setVisibility(View.GONE);
            holder.tvNumber.setText("");
            holder.tvNumber.setBackgroundResource(0);
            holder.tvNumber.setTextColor(mContext.getResources().getColor(R.color.blackColor));
            holder.tvNumber.setTypeface(Typeface.DEFAULT);

        }

        // numDay is parsed on every check, so a non-numeric value throws NumberFormatException at
        // bind time. With numDay "10", day 1 sits at position 9. Positions from 7 up to numDay - 2
        // match neither branch and keep the blank text set by the reset.
        if (position == (Integer.valueOf(numDay) - 1)) {
            holder.tvNumber.setText("1");
            // When day 1 matches highlightDay it is shown bold in black. An attendance colour set
            // below can still replace that black.
            if ("1".equalsIgnoreCase(highlightDay)) {
                // The bold default typeface is swapped back to DEFAULT by the reset when the
                // holder is rebound as another day.
                Typeface face = Typeface.defaultFromStyle(Typeface.BOLD);
                holder.tvNumber.setTypeface(face);
                holder.tvNumber.setTextColor(mContext.getResources().getColor(R.color.blackColor));
            }
            // The attendance text is tested by substring in the order Present, Absent, Half Day,
            // Late, Holiday, so the first label found wins. Text containing none of them leaves
            // the number unstyled apart from any highlight.
            if (attendanceList.get(position).getAtt_type().contains("Present")) {

                attendanceList.get(position).getAtt_type().replace("\"", "");
                // At this position, position - (numDay - 2) always equals 1, e.g. 9 - (10 - 2) =
                // 1, so the Present case rewrites the same "1".
                holder.tvNumber.setText(Html.fromHtml(String.valueOf(position - (Integer.valueOf(numDay) - 2))));
                holder.tvNumber.setBackgroundResource(R.drawable.green_circle);
                holder.tvNumber.setTextColor(mContext.getResources().getColor(R.color.greenColor));

            } else if (attendanceList.get(position).getAtt_type().contains("Absent")) {

                attendanceList.get(position).getAtt_type().replace("\"", "");
                holder.tvNumber.setTextColor(mContext.getResources().getColor(R.color.redColor));
                holder.tvNumber.setBackgroundResource(R.drawable.red_circle);
            }
            else  if(attendanceList.get(position).getAtt_type().contains("Half Day")) {

                attendanceList.get(position).getAtt_type().replace("\"", "");
                holder.tvNumber.setTextColor(mContext.getResources().getColor(R.color.lightBlueColor));
                holder.tvNumber.setBackgroundResource(R.drawable.blue_circle);
            }
            else if (attendanceList.get(position).getAtt_type().contains("Late")) {
                holder.tvNumber.setTextColor(mContext.getResources().getColor(R.color.yellowColor));
                holder.tvNumber.setBackgroundResource(R.drawable.orange_circle);
            }
            else if (attendanceList.get(position).getAtt_type().contains("Holiday")) {

                // Holiday keeps black text and adds the black circle, so it differs from an
                // unmarked day only by its background.
                holder.tvNumber.setTextColor(mContext.getResources().getColor(R.color.blackColor));
                holder.tvNumber.setBackgroundResource(R.drawable.black_circle);
            }

        } else if (position > (Integer.valueOf(numDay) - 1)) {

            // Later cells count up from day 1. With numDay "10", position 10 shows 10 - 8 = 2 and
            // position 38 shows 30.
            holder.tvNumber.setText(String.valueOf(position - (Integer.valueOf(numDay) - 2)));


            // The comparison is textual, so highlightDay must be a plain number without leading
            // zeros, e.g. "7" rather than "07".
            if (String.valueOf(position - (Integer.valueOf(numDay) - 2)).equalsIgnoreCase(highlightDay)) {

                Typeface face = Typeface.defaultFromStyle(Typeface.BOLD);
                holder.tvNumber.setTypeface(face);
                holder.tvNumber.setTextColor(mContext.getResources().getColor(R.color.blackColor));

            }

            // Each attendance case below replaces the text colour, so a highlighted day keeps its
            // bold typeface but can lose its black colour.
            if (attendanceList.get(position).getAtt_type().contains("Present")) {

                attendanceList.get(position).getAtt_type().replace("\"", "");
                // Html.fromHtml on plain digits yields the same digits, so this only re-sets the
                // number already shown.
                holder.tvNumber.setText(Html.fromHtml(String.valueOf(position - (Integer.valueOf(numDay) - 2))));
                holder.tvNumber.setBackgroundResource(R.drawable.green_circle);
                holder.tvNumber.setTextColor(mContext.getResources().getColor(R.color.greenColor));

            }

            else if (attendanceList.get(position).getAtt_type().contains("Absent")) {

                attendanceList.get(position).getAtt_type().replace("\"", "");
                holder.tvNumber.setTextColor(mContext.getResources().getColor(R.color.redColor));
                holder.tvNumber.setBackgroundResource(R.drawable.red_circle);
            }

            else if(attendanceList.get(position).getAtt_type().contains("Half Day")) {

                attendanceList.get(position).getAtt_type().replace("\"", "");
                holder.tvNumber.setTextColor(mContext.getResources().getColor(R.color.lightBlueColor));
                holder.tvNumber.setBackgroundResource(R.drawable.blue_circle);
            }

            else if (attendanceList.get(position).getAtt_type().contains("Late")) {
                holder.tvNumber.setTextColor(mContext.getResources().getColor(R.color.yellowColor));
                // For later days Late uses the yellow circle, while the day-1 branch uses the
                // orange one.
                holder.tvNumber.setBackgroundResource(R.drawable.yellow_circle);
            }
            else if (attendanceList.get(position).getAtt_type().contains("Holiday")) {

                holder.tvNumber.setTextColor(mContext.getResources().getColor(R.color.blackColor));
                holder.tvNumber.setBackgroundResource(R.drawable.black_circle);
            }

        }

    }


    /**
     * The count comes from attendanceList, so it must also cover the seven header positions and any
     * blank cells before day 1.
     */
    @Override
    public int getItemCount() {
        return attendanceList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvMon, tvMon1;
        TextView tvThu, tvThu1;
        TextView tvTue, tvTue1;
        TextView tvWed, tvWed1;
        TextView tvFri, tvFri1;
        TextView tvSut, tvSut1;
        TextView tvSun, tvSun1;
        TextView tvNumber,tvMonOther;

        TableRow trFirstLayout;


        /**
         * Looks up the row views once per holder, so binding makes no findViewById calls.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            tvMon = itemView.findViewById(R.id.tvMon);
            tvMon1 = itemView.findViewById(R.id.tvMon1);

            tvThu = itemView.findViewById(R.id.tvThu);
            tvThu1 = itemView.findViewById(R.id.tvThu1);

            tvTue = itemView.findViewById(R.id.tvTue);
            tvTue1 = itemView.findViewById(R.id.tvTue1);

            tvWed = itemView.findViewById(R.id.tvWed);
            tvWed1 = itemView.findViewById(R.id.tvWed1);

            tvFri = itemView.findViewById(R.id.tvFri);
            tvFri1 = itemView.findViewById(R.id.tvFri1);

            tvSut = itemView.findViewById(R.id.tvSut);
            tvSut1 = itemView.findViewById(R.id.tvSut1);

            tvSun = itemView.findViewById(R.id.tvSun);
            tvSun1 = itemView.findViewById(R.id.tvSun1);

            tvNumber = itemView.findViewById(R.id.tvNumber);
            tvMonOther = itemView.findViewById(R.id.tvMonOther);

            trFirstLayout = itemView.findViewById(R.id.trFirstLayout);


        }
    }
}
