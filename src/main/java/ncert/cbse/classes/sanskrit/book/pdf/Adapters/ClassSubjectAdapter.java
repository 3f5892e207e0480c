/*
 * Lists subjects by name, gives each row an icon chosen by its position rather than by its Model,
 * and opens SubjectTypeActivity with the item's link and name when the rectangle is tapped.
 * onBindViewHolder sets the name and then calls the holder's setImageIcon with the same position.
 * That method picks a bundled drawable and hands it to Glide with the same crop and rounding the
 * other adapters use. Because icons follow position, the list's order must match the fixed subject
 * order in the switch for names and icons to line up.
 */
package ncert.cbse.classes.sanskrit.book.pdf.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import ncert.cbse.classes.sanskrit.book.pdf.Activities.SubjectTypeActivity;
import ncert.cbse.classes.sanskrit.book.pdf.LogicWork.Model;
import ncert.cbse.classes.sanskrit.book.pdf.R;

public class ClassSubjectAdapter extends RecyclerView.Adapter<ClassSubjectAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    Activity activity;
    ArrayList<Model> modelArrayList;

    /**
     * The list is stored by reference, so the caller's later edits to it show up in binding and in
     * getItemCount.
     */
    public ClassSubjectAdapter(Activity activity, ArrayList<Model> list){
        this.activity=activity;
        this.modelArrayList=list;
        this.inflater= LayoutInflater.from(activity);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivClassSubjItemIcon,ivItemRectangle;
        public TextView tvClassSubjItem;
        /**
         * Holds the drawable picked by setImageIcon. It is overwritten on every bind and only
         * carries the value from the switch to the Glide call.
         */
        Drawable drawable;
        public ViewHolder(View itemView) {
            super(itemView);
            ivItemRectangle=itemView.findViewById(R.id.iv_rectangle);
            ivClassSubjItemIcon=itemView.findViewById(R.id.iv_subj_icon);
            tvClassSubjItem=itemView.findViewById(R.id.tv_itemSubjName);
        }

        /**
         * Maps positions 0 to 14 to fixed drawables and every other value to the default. For
         * example, position 3 gives btn_chemistry_small, and position 20 falls through to
         * btn_urdu_small.
         */
        public void setImageIcon(int position){
            switch (position){
                case 0: drawable=activity.getResources().getDrawable(R.drawable.btn_accountancy_small); break;
                case 1: drawable=activity.getResources().getDrawable(R.drawable.btn_biology_small);break;
                case 2: drawable=activity.getResources().getDrawable(R.drawable.btn_businessstudies_small); break;
                case 3: drawable=activity.getResources().getDrawable(R.drawable.btn_chemistry_small); break;
                case 4: drawable=activity.getResources().getDrawable(R.drawable.btn_economics_small); break;
                case 5: drawable=activity.getResources().getDrawable(R.drawable.btn_english_small); break;
                case 6: drawable=activity.getResources().getDrawable(R.drawable.btn_geography_small); break;
                case 7: drawable=activity.getResources().getDrawable(R.drawable.btn_hindi_small); break;
                case 8: drawable=activity.getResources().getDrawable(R.drawable.btn_history_small); break;
                case 9: drawable=activity.getResources().getDrawable(R.drawable.btn_mathematics_small); break;
                case 10:drawable=activity.getResources().getDrawable(R.drawable.btn_physics_small); break;
                case 11:drawable=activity.getResources().getDrawable(R.drawable.btn_politicalscience_small); break;
                case 12:drawable=activity.getResources().getDrawable(R.drawable.btn_psychology_small); break;
                case 13:drawable=activity.getResources().getDrawable(R.drawable.btn_sanskrit_small); break;
                case 14:drawable=activity.getResources().getDrawable(R.drawable.btn_sociology_small); break;
                // Any position past 14 lands here, so in a list longer than fifteen items every
                // extra row shows this same icon.
                default: drawable=activity.getResources().getDrawable(R.drawable.btn_urdu_small); break;
            }
            // Loading the already-resolved drawable through Glide lets it apply CenterCrop and
            // then 25-pixel RoundedCorners, matching the look of the images loaded in the other
            // adapters.
            RequestOptions requestOptions= new RequestOptions().transforms(new CenterCrop(),new RoundedCorners(25));
            Glide.with(activity).load(drawable).apply(requestOptions).into(ivClassSubjItemIcon);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView does the attaching, while parent still supplies
        // the layout params.
        View view=inflater.inflate(R.layout.item_class_subject,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Model model=modelArrayList.get(position);
        holder.tvClassSubjItem.setText(model.getName());
        // The icon comes from the adapter position alone, not from the Model at that position.
        holder.setImageIcon(position);
        holder.ivItemRectangle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is re-read at click time with the position captured during binding.
                Model model1 = modelArrayList.get(position);
                Intent intent = new Intent(activity, SubjectTypeActivity.class);
                // SubjectTypeActivity gets two extras: the link under "LINK" and the display name
                // under "subjClickType".
                intent.putExtra("LINK", model1.getLink());
                intent.putExtra("subjClickType", model1.getName());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelArrayList.size();
    }


}
