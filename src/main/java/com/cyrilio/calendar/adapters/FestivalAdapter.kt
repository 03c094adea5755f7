/*
 * Supplies a two-level expandable list in which each Festivals entry in festivalsList becomes a
 * header row and its children become the ChildFestival rows beneath it. The list widget asks for
 * counts, then calls getGroupView and getChildView for visible rows, and these fetch their item by
 * position through getGroup and getChild. Each view method inflates a layout only when no recycled
 * view is given. It stores the looked-up subviews in a holder kept in the view's tag and refills
 * every field on each call.
 */
package com.cyrilio.calendar.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cyrilio.calendar.R
import com.cyrilio.calendar.entity.ChildFestival
import com.cyrilio.calendar.entity.Festivals
import java.util.ArrayList

/**
 * The list is held by reference and indexed directly by position, so a position outside it throws
 * IndexOutOfBoundsException rather than yielding null.
 */
class FestivalAdapter(private val context: Context, private var festivalsList: ArrayList<Festivals>) :
    BaseExpandableListAdapter() {

    private val inflater = LayoutInflater.from(context)

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return festivalsList[groupPosition].children[childPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    @SuppressLint("SetTextI18n")
    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        // getChild returns Any, so a child that is not a ChildFestival throws ClassCastException
        // here.
        val childFestival = (getChild(groupPosition, childPosition)) as ChildFestival
        val date = childFestival.date
        val finalView: View
        val holder: FestivalDetailHolder
        if (convertView == null) {
            finalView = inflater.inflate(R.layout.festival_detail_layout, parent, false)
            holder = FestivalDetailHolder()
            holder.festivalName = finalView.findViewById(R.id.festival_name)
            holder.festivalDate = finalView.findViewById(R.id.festival_date)
            holder.festivalDelay = finalView.findViewById(R.id.festival_delay)
            // Keeping the holder in the tag lets a recycled view skip the findViewById lookups in
            // the else branch below.
            finalView.tag = holder
        } else {
            finalView = convertView
            holder = finalView.tag as FestivalDetailHolder
        }

        holder.festivalName.text = childFestival.name
        // Numbers are joined without zero padding, so the month and the day each take one or two
        // digits between the 年, 月 and 日 markers.
        holder.festivalDate.text = date.getYear().toString() + "年" + date.getMonthOfYear() + "月" + date.getDayOfMonth() + "日"
        // Delays 0, 1 and 2 get the words for today, tomorrow and the day after tomorrow, and
        // every other value is a number plus 天后: for example 5 gives "5天后" and -1 gives "-1天后".
        holder.festivalDelay.text =
            when (childFestival.delay) {
                0 -> "今天"
                1 -> "明天"
                2 -> "后天"
                else -> childFestival.delay.toString() + "天后"
            }
        return finalView
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return festivalsList[groupPosition].children.size
    }

    override fun getGroup(groupPosition: Int): Any {
        return festivalsList[groupPosition]
    }

    override fun getGroupCount(): Int {
        return festivalsList.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val festivals = (getGroup(groupPosition)) as Festivals
        val finalView: View
        val holder: FestivalLabelHolder

        if (convertView == null) {
            finalView = inflater.inflate(R.layout.festival_label_layout, parent, false)
            holder = FestivalLabelHolder()
            holder.festivalGroup = finalView.findViewById(R.id.festival_group)
            holder.festivalLabel = finalView.findViewById(R.id.festival_label)
            holder.festivalIndicator = finalView.findViewById(R.id.group_indicator)
            finalView.tag = holder
        } else {
            finalView = convertView
            holder = finalView.tag as FestivalLabelHolder
        }

        // This load runs on every bind because a recycled header may still show another group's
        // label image.
        Glide.with(context)
            .applyDefaultRequestOptions(RequestOptions().fitCenter())
            .load(festivals.festivalLabel)
            .into(holder.festivalLabel)

        // The arrow image is chosen from isExpanded on each bind, so it follows the group's
        // current expanded or collapsed state.
        Glide.with(context)
            .applyDefaultRequestOptions(RequestOptions().fitCenter())
            .load(if (isExpanded) R.drawable.show_less else R.drawable.show_more)
            .into(holder.festivalIndicator)

        holder.festivalGroup.text = festivals.groupName

        return finalView
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

}
