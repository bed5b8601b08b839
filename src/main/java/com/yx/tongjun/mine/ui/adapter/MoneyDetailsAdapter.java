/*
 * Binds balance-change records into rows showing a description, a signed change amount, the
 * balance after the change and a time string. The amount is coloured red when its text contains
 * "+" and black otherwise.
 */
package com.yx.tongjun.mine.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.base.adapter.BaseRecyclerAdapter;
import app.base.adapter.SmartViewHolder;
import app.data.model.MoneyEntity;

import com.yx.tongjun.mine.R;

import java.util.List;

public class MoneyDetailsAdapter extends BaseRecyclerAdapter<MoneyEntity, MoneyDetailsAdapter.MoneyDetailholder> {

       private Context ctx;
       private List<MoneyEntity> listbean;

       public MoneyDetailsAdapter(Context ctx, List<MoneyEntity> bean) {
              super(ctx, bean);
              this.ctx = ctx;
              this.listbean = bean;
       }

       @Override
       protected void bindData(MoneyDetailholder moneyDetailholder, MoneyEntity bean, int pos) {

              // The row is read by position from the list given to the constructor; the bean
              // parameter is not used.
              MoneyEntity infovalue = listbean.get(pos);
              moneyDetailholder.depictText.setText(infovalue.getDepict());
              // "+20.00" is shown red and "-5.00" black. A null amount throws here.
              if (infovalue.getChangemoney().contains("+")) {
                     moneyDetailholder.changeMoneyText.setTextColor(Color.RED);
              } else {
                     moneyDetailholder.changeMoneyText.setTextColor(ctx.getResources().getColor(R.color.black));
              }
              moneyDetailholder.changeMoneyText.setText(infovalue.getChangemoney());
              // The balance text is prefixed with the label 余额.
              moneyDetailholder.balanceText.setText("余额" + infovalue.getBalance());
              // If reading or setting the time throws, the error is printed and the time view
              // keeps whatever text it had, which on a recycled row is the previous record's time.
              try {
                     String time = infovalue.getCreatetime();
                     moneyDetailholder.createTimeText.setText(time);
              } catch (Exception e) {
                     e.printStackTrace();
              }

       }

       class MoneyDetailholder extends SmartViewHolder {

              TextView depictText;                //描述
              TextView changeMoneyText;        //金额变动
              TextView balanceText;                 //可用余额
              TextView createTimeText;            //变动时间

              public MoneyDetailholder(View arg0, AdapterView.OnItemClickListener onItemClickListener) {
                     super(arg0, onItemClickListener);

                     depictText = (TextView) arg0.findViewById(R.id.depict);
                     changeMoneyText = (TextView) arg0.findViewById(R.id.changemoney);
                     balanceText = (TextView) arg0.findViewById(R.id.balance);
                     createTimeText = (TextView) arg0.findViewById(R.id.createtime);

              }

       }

       @Override
       public int getItemLayoutID() {
              return R.layout.moneyadapter;
       }

       @Override
       public MoneyDetailholder getViewHolder(View view, AdapterView.OnItemClickListener onItemClickListener) {
              return new MoneyDetailholder(view, onItemClickListener);
       }
}
